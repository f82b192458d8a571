#extension GL_OES_EGL_image_external : require
precision mediump float;
uniform samplerExternalOES tex;
varying vec2 uv;
void main() {
    float d = distance(uv, vec2(0.5));
    gl_FragColor = vec4(texture2D(tex, uv).rgb * smoothstep(0.8, 0.3, d), 1.0);
}
