#extension GL_OES_EGL_image_external : require
precision mediump float;
uniform samplerExternalOES tex;
varying vec2 uv;
uniform vec2 size;

void main() {
    float line = mod(floor(uv.y * size.y / 2.0), 2.0);
    gl_FragColor = vec4(texture2D(tex, uv).rgb * (0.6 + 0.4 * line), 1.0);
}
