#extension GL_OES_EGL_image_external : require
precision mediump float;
uniform samplerExternalOES tex;
varying vec2 uv;
uniform float time;

void main() {
    gl_FragColor = texture2D(tex, uv + vec2(sin(uv.y * 20.0 + time * 3.0) * 0.01, 0.0));
}
