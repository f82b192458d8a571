#extension GL_OES_EGL_image_external : require
precision mediump float;
uniform samplerExternalOES tex;
varying vec2 uv;
void main() {
    vec3 c = texture2D(tex, uv).rgb;
    gl_FragColor = vec4(vec3(step(0.5, dot(c, vec3(0.299, 0.587, 0.114)))), 1.0);
}
