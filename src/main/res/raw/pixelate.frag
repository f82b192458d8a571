#extension GL_OES_EGL_image_external : require
precision mediump float;
uniform samplerExternalOES tex;
varying vec2 uv;
uniform vec2 size;

void main() {
    vec2 cell = 16.0 / size;
    gl_FragColor = texture2D(tex, (floor(uv / cell) + 0.5) * cell);
}
