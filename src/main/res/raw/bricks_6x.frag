#extension GL_OES_EGL_image_external : require
precision mediump float;
uniform samplerExternalOES tex;
uniform vec2 size;
varying vec2 uv;

void main() {
    float cell = 72.0;
    vec2 centre = (floor(uv * size / cell) + 0.5) * cell;
    vec2 d = uv * size / cell - centre / cell;
    vec3 c = texture2D(tex, centre / size).rgb;
    // A round stud, lit on one side, and a darker edge
    c *= 1.0 + step(length(d), 0.3) * (d.y - d.x);
    c *= 1.0 - step(0.44, max(abs(d.x), abs(d.y))) * 0.35;
    gl_FragColor = vec4(c, 1.0);
}
