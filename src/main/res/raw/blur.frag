#extension GL_OES_EGL_image_external : require
precision mediump float;
uniform samplerExternalOES tex;
varying vec2 uv;
uniform vec2 size;

void main() {
    vec2 d = 2.0 / size;
    gl_FragColor = (texture2D(tex, uv) + texture2D(tex, uv + vec2(d.x, 0.0)) + texture2D(tex, uv - vec2(d.x, 0.0))
            + texture2D(tex, uv + vec2(0.0, d.y)) + texture2D(tex, uv - vec2(0.0, d.y))) / 5.0;
}
