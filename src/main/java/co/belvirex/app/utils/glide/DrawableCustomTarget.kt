/*
 * Loads a web icon through Glide at a fixed size and reports the outcome through two callbacks.
 * loadWebIcon starts the request with a new DrawableCustomTarget, and Glide then calls either
 * onResourceReady with the drawable or onLoadFailed.
 */
package co.belvirex.app.utils.glide

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Glide target that hands the loaded drawable, or the failure, to callbacks.
 */
class DrawableCustomTarget(
    width: Int,
    height: Int,
    private val iconLoadedTarget: (Drawable) -> Unit,
    private val iconFailedTarget: () -> Unit
) : CustomTarget<Drawable>(width, height) {

    /**
     * Forwards the decoded drawable; the transition argument is not used.
     */
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        iconLoadedTarget(resource)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        iconFailedTarget()
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // Nothing holds the drawable
    }

    companion object {
        fun loadWebIcon(
            context: Context,
            url: String,
            width: Int,
            height: Int,
            iconLoadedTarget: (Drawable) -> Unit,
            iconFailedTarget: () -> Unit
        ) {
            // Glide.with(context) ties the request to the lifecycle Glide finds for that context;
            // width and height set the size Glide decodes to.
            Glide.with(context)
                .asDrawable()
                .load(url)
                .into(DrawableCustomTarget(width, height, iconLoadedTarget, iconFailedTarget))
        }
    }
}
