package ef.eflatun.brickscamera;

import android.opengl.GLES20;

/**
 * GL texture helpers
 */
public class TextureHelper {

    /**
     * Makes a texture with linear filtering and clamp-to-edge wrapping
     *
     * @param target texture target, such as GL_TEXTURE_EXTERNAL_OES
     * @return texture id
     */
    public static int createTexture(int target) {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(target, textures[0]);
        // External OES textures accept only linear or nearest filtering and clamp-to-edge
        // wrapping.
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        // The new texture is left bound to target on return.
        return textures[0];
    }
}
