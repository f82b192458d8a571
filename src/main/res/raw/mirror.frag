#extension GL_OES_EGL_image_external : require
precision mediump float;
uniform samplerExternalOES tex;
varying vec2 uv;
void main() {
    gl_FragColor = texture2D(tex, vec2(0.5 - abs(uv.x - 0.5), uv.y));
}
