/*
 * Pages through a notification's images at full size, with each page a zoomable PhotoView that
 * Glide fills from the server path. The ViewPager asks for pages through instantiateItem and
 * removes them through destroyItem. The view created for a page also serves as that page's key,
 * which isViewFromObject compares by identity.
 */
package com.torsavel.BlueRide.Parent.Profile.Notification.Adapter

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import com.torsavel.BlueRide.Parent.Profile.Notification.Model.ImageModel

class ViewPagerAdapter(
        var images: List<ImageModel>,
        private val context: Context
) : PagerAdapter() {
    /**
     * Holds only the page created most recently, since each instantiateItem call overwrites it.
     */
    var photoView: PhotoView? = null

    override fun getCount(): Int {
        return images.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        photoView = PhotoView(context)
        // State saving is turned off for the container and the page, so no per-view state is saved
        // or restored for these pages.
        container.isSaveEnabled = false
        photoView!!.isSaveEnabled = false
        photoView!!.isSaveFromParentEnabled = false

        Glide.with(context)
                .asBitmap()
                .load(Uri.parse("https://blueride.example:555" + images[position].path))
                .into(photoView!!)
        photoView!!.scaleType = ImageView.ScaleType.CENTER_INSIDE
        // -1 is MATCH_PARENT, so the page fills the pager in both directions.
        container.addView(photoView, -1, -1)

        return photoView as PhotoView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

}
