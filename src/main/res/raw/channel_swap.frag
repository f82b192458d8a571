#extension GL_OES_EGL_image_external : require
precision mediump float;
uniform samplerExternalOES tex;
varying vec2 uv;
void main() {
    gl_FragColor = vec4(texture2D(tex, uv).brg, 1.0);
}
