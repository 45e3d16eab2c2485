package co.belvirex.app.utils.extensions

import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide

/**
 * Loads [url] with Glide for as long as [owner] lives, showing [placeholder] until then.
 */
fun ImageView.setUrlWithOwner(owner: Fragment, url: String?, @DrawableRes placeholder: Int?) {
    // A null placeholder is passed as resource id 0, which Glide treats as no placeholder.
    Glide.with(owner).load(url).placeholder(placeholder ?: 0).into(this)
}
