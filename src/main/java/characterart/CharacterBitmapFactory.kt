/*
 * Builds a bitmap of a character image filled to a progress level. The name is resolved through
 * CharacterImageUtils. The mask is the image itself for names in the single-image list, otherwise
 * the name_mask drawable. The mask is drawn in the empty colour, then drawn again in the water
 * colour inside a clip over the lower part, and finally the character is drawn on top when it has
 * a separate mask.
 */
package characterart

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.ralvotia.waterminder.R
import unnamed.CharacterImageUtils

/** Draws a character filled with water up to a progress, as the home screen shows it. */
class CharacterBitmapFactory {
    companion object {
        /**
         * The character's mask in the empty colour, its lower [progress] share (0..1) in the water
         * colour, and the character drawn over it where it has a separate mask.
         */
        fun createBitmap(context: Context, progress: Float, characterName: String?): Bitmap {
            val name = CharacterImageUtils.resolveCharacterName(context, characterName)
            val singleImage = CharacterImageUtils.getCharacterNames().contains(name)
            val characterId = CharacterImageUtils.getDrawableId(context, name)
            // A missing _mask drawable gives id 0, and the character itself then serves as the
            // mask.
            val maskId = if (singleImage) characterId else CharacterImageUtils.getDrawableId(context, name + "_mask")
            val character = ContextCompat.getDrawable(context, characterId)!!
            val mask = if (maskId == 0) character else ContextCompat.getDrawable(context, maskId)!!
            // Drawables without an intrinsic size report -1; clamping to at least 1 keeps
            // createBitmap from throwing.
            val width = maxOf(1, character.intrinsicWidth)
            val height = maxOf(1, character.intrinsicHeight)
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            drawTinted(canvas, mask, ContextCompat.getColor(context, R.color.progress_background_color), width, height)
            canvas.save()
            // The clip keeps the bottom share: height 200 and progress 0.3 give rows 140 to 200.
            // Progress outside 0..1 is clamped first.
            canvas.clipRect(0f, height * (1f - progress.coerceIn(0f, 1f)), width.toFloat(), height.toFloat())
            drawTinted(canvas, mask, ContextCompat.getColor(context, R.color.colorPrimary), width, height)
            canvas.restore()
            // Skipped when the character was its own mask, since the tinted layers already show
            // its shape.
            if (!singleImage && maskId != 0) {
                character.setBounds(0, 0, width, height)
                character.draw(canvas)
            }
            return bitmap
        }

        private fun drawTinted(canvas: Canvas, drawable: Drawable, color: Int, width: Int, height: Int) {
            // A mutated copy from the constant state takes its own colour filter, so the tint does
            // not carry over to other users of the same resource.
            val copy = drawable.constantState?.newDrawable()?.mutate() ?: drawable.mutate()
            copy.setBounds(0, 0, width, height)
            copy.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            copy.draw(canvas)
        }
    }
}
