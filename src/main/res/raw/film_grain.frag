#extension GL_OES_EGL_image_external : require
precision mediump float;
uniform samplerExternalOES tex;
varying vec2 uv;
uniform float time;

void main() {
    float n = fract(sin(dot(uv + fract(time), vec2(12.9898, 78.233))) * 43758.5453);
    gl_FragColor = vec4(texture2D(tex, uv).rgb + (n - 0.5) * 0.15, 1.0);
}
