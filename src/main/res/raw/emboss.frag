#extension GL_OES_EGL_image_external : require
precision mediump float;
uniform samplerExternalOES tex;
varying vec2 uv;
uniform vec2 size;

void main() {
    vec2 d = 1.0 / size;
    vec3 c = texture2D(tex, uv + d).rgb - texture2D(tex, uv - d).rgb;
    gl_FragColor = vec4(vec3(0.5 + dot(c, vec3(0.333)) * 2.0), 1.0);
}
