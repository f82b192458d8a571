#extension GL_OES_EGL_image_external : require
precision mediump float;
uniform samplerExternalOES tex;
varying vec2 uv;
uniform vec2 size;

void main() {
    vec2 d = 1.0 / size;
    vec3 c = texture2D(tex, uv).rgb;
    vec3 e = abs(c - texture2D(tex, uv + vec2(d.x, 0.0)).rgb) + abs(c - texture2D(tex, uv + vec2(0.0, d.y)).rgb);
    gl_FragColor = vec4(vec3(length(e) * 3.0), 1.0);
}
