#extension GL_OES_EGL_image_external : require
precision mediump float;
uniform samplerExternalOES tex;
varying vec2 uv;
uniform vec2 size;

// Side of one brick in pixels
const float cell = 36.0;

void main() {
    vec2 p = uv * size;
    vec2 centre = (floor(p / cell) + 0.5) * cell;
    vec3 c = texture2D(tex, centre / size).rgb;
    vec2 d = (p - centre) / cell;
    // The stud: lit on its upper left, shaded on its lower right, with a dark rim
    float stud = 1.0 - smoothstep(0.28, 0.32, length(d));
    c *= 1.0 + stud * (d.y - d.x) * 0.8 - (1.0 - smoothstep(0.3, 0.34, length(d))) * (1.0 - stud) * 0.3;
    // The darker edge between bricks
    c *= 1.0 - step(0.44, max(abs(d.x), abs(d.y))) * 0.35;
    gl_FragColor = vec4(c, 1.0);
}
