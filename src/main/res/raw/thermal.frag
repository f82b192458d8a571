#extension GL_OES_EGL_image_external : require
precision mediump float;
uniform samplerExternalOES tex;
varying vec2 uv;
void main() {
    float l = dot(texture2D(tex, uv).rgb, vec3(0.299, 0.587, 0.114));
    gl_FragColor = vec4(smoothstep(0.3, 0.7, l), smoothstep(0.5, 1.0, l) + smoothstep(0.5, 0.0, l) * 0.3,
            smoothstep(0.5, 0.0, l), 1.0);
}
