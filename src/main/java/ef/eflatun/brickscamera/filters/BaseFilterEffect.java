package ef.eflatun.brickscamera.filters;

import android.app.Activity;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Scanner;

import ef.eflatun.brickscamera.R;

/**
 * Draws the camera's external texture over the whole surface through one fragment shader. GL
 * calls are made only in the constructor and draw(), on the rendering thread.
 */
public class BaseFilterEffect {

    /**
     * Vertex shader shared by the filters of the current EGL context, 0 until compiled
     */
    private static int vertexShader;

    /**
     * Full screen quad as a triangle strip: x, y, u, v per vertex
     */
    private static final FloatBuffer QUAD = ByteBuffer.allocateDirect(16 * 4)
            .order(ByteOrder.nativeOrder()).asFloatBuffer()
            .put(new float[]{-1, -1, 0, 0, 1, -1, 1, 0, -1, 1, 0, 1, 1, 1, 1, 1});

    private final int program;
    /**
     * A location is -1 when the shader lacks that name, and GL ignores uniform calls at -1.
     */
    private final int texture, size, time, position, texCoord;
    private long startTime = System.nanoTime();

    /**
     * Builds the GL program from the shared vertex shader and the given fragment shader
     */
    public BaseFilterEffect(Activity act, int fragmentShaderId) {
        // The shader is shared across instances, so only the first filter built in a context
        // compiles it.
        if (vertexShader == 0) {
            vertexShader = compile(act, GLES20.GL_VERTEX_SHADER, R.raw.vertex);
        }
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, compile(act, GLES20.GL_FRAGMENT_SHADER, fragmentShaderId));
        GLES20.glLinkProgram(program);
        texture = GLES20.glGetUniformLocation(program, "tex");
        size = GLES20.glGetUniformLocation(program, "size");
        time = GLES20.glGetUniformLocation(program, "time");
        position = GLES20.glGetAttribLocation(program, "position");
        texCoord = GLES20.glGetAttribLocation(program, "texCoord");
    }

    private static int compile(Activity act, int type, int rawId) {
        int shader = GLES20.glCreateShader(type);
        try (Scanner source = new Scanner(act.getResources().openRawResource(rawId))) {
            // The "\\A" delimiter makes next() return the whole resource; an empty resource throws
            // NoSuchElementException.
            GLES20.glShaderSource(shader, source.useDelimiter("\\A").next());
        }
        GLES20.glCompileShader(shader);
        return shader;
    }

    /**
     * Restarts the filter's clock; makes no GL call
     */
    public void init() {
        startTime = System.nanoTime();
    }

    /**
     * Draws the camera's GL_TEXTURE_EXTERNAL_OES texture through this filter
     */
    public void draw(int textureId, int width, int height) {
        GLES20.glUseProgram(program);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glUniform1i(texture, 0);
        GLES20.glUniform2f(size, width, height);
        // Seconds since construction or init(); for example, 2.5e9 ns gives 2.5.
        GLES20.glUniform1f(time, (System.nanoTime() - startTime) / 1e9f);
        // Stride 16 is four floats of 4 bytes, and position(2) starts at u, v. Both calls move
        // QUAD's shared position, so draw only from the rendering thread.
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 16, QUAD.position(0));
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 16, QUAD.position(2));
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glEnableVertexAttribArray(texCoord);
        // Strip order (-1,-1), (1,-1), (-1,1), (1,1) yields two triangles covering the surface.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    /**
     * Forgets the shared vertex shader, so that the next context compiles it again; makes no GL
     * call
     */
    public static void release() {
        vertexShader = 0;
    }
}
