/*
 * View bindings, written by hand: one class a layout, holding its root and the views its screen
 * reads, found by id.
 */
package com.choryan.quan.videowzproject.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.choryan.quan.videowzproject.R
import com.stx.xhb.androidx.XBanner

/** dati_frg */
class FragDtBinding(val root: View) {
    /**
     * All lookups run once, in the constructor, searching the given root and its children. Later
     * reads reuse the stored views, which stay tied to that one view tree.
     */
    val b: TextView = root.findViewById(R.id.b)
    val c: TextView = root.findViewById(R.id.c)
    val d: TextView = root.findViewById(R.id.d)
    val e: View = root.findViewById(R.id.e)
    val g: View = root.findViewById(R.id.g)
    val h: View = root.findViewById(R.id.h)
    val i: View = root.findViewById(R.id.i)
    val k: TextView = root.findViewById(R.id.k)
    val l: TextView = root.findViewById(R.id.l)
    val m: TextView = root.findViewById(R.id.m)
    val n: TextView = root.findViewById(R.id.n)
    val o: TextView = root.findViewById(R.id.o)
    val p: TextView = root.findViewById(R.id.p)

    companion object {
        // bind only calls the constructor, and FragmentBase passes the fragment's root view
        // through createBinding.
        fun bind(view: View) = FragDtBinding(view)
    }
}

/** frag_gs_list */
class FragGsListBinding(val root: View) {
    /**
     * LifeDetail's close control, whose click removes the page by its class-name tag.
     */
    val b: View = root.findViewById(R.id.b)
    /**
     * LifeDetail gives it a vertical LinearLayoutManager and an RjAdapterRv over one topic's
     * posts.
     */
    val c: RecyclerView = root.findViewById(R.id.c)
    /**
     * Header text, set to the chosen topic's name from the life_topics array.
     */
    val d: TextView = root.findViewById(R.id.d)

    companion object {
        fun bind(view: View) = FragGsListBinding(view)
    }
}

/** jy_frag_life */
class FragLifeBinding(val root: View) {
    val c: View = root.findViewById(R.id.c)
    val d: View = root.findViewById(R.id.d)
    val e: View = root.findViewById(R.id.e)
    val f: View = root.findViewById(R.id.f)
    val g: View = root.findViewById(R.id.g)
    val h: View = root.findViewById(R.id.h)

    companion object {
        fun bind(view: View) = FragLifeBinding(view)
    }
}

/** jy_frag_look */
class FragLookBinding(val root: View) {
    val b: RecyclerView = root.findViewById(R.id.b)

    companion object {
        fun bind(view: View) = FragLookBinding(view)
    }
}

/** frag_j */
class FragJBinding(val root: View) {
    val c: View = root.findViewById(R.id.c)
    val d: TextView = root.findViewById(R.id.d)
    val e: ImageView = root.findViewById(R.id.e)
    val g: View = root.findViewById(R.id.g)
    val h: RecyclerView = root.findViewById(R.id.h)
    val i: View = root.findViewById(R.id.i)

    companion object {
        fun bind(view: View) = FragJBinding(view)
    }
}

/** frag_m */
class FragMBinding(val root: View) {
    val f: View = root.findViewById(R.id.f)
    val g: View = root.findViewById(R.id.g)
    val h: View = root.findViewById(R.id.h)
    val i: View = root.findViewById(R.id.i)

    companion object {
        fun bind(view: View) = FragMBinding(view)
    }
}

/** frag_y */
class FragYBinding(val root: View) {
    val b: RecyclerView = root.findViewById(R.id.b)

    companion object {
        fun bind(view: View) = FragYBinding(view)
    }
}

/** frag_y1 */
class FragY1Binding(val root: View) {
    val b: XBanner = root.findViewById(R.id.b)
    val c: ImageView = root.findViewById(R.id.c)
    val d: ImageView = root.findViewById(R.id.d)
    val e: ImageView = root.findViewById(R.id.e)
    val i: View = root.findViewById(R.id.i)
    val j: View = root.findViewById(R.id.j)
    val k: View = root.findViewById(R.id.k)
    val m: TextView = root.findViewById(R.id.m)
    val n: TextView = root.findViewById(R.id.n)
    val o: TextView = root.findViewById(R.id.o)
    val r: TextView = root.findViewById(R.id.r)
    val s: TextView = root.findViewById(R.id.s)
    val t: TextView = root.findViewById(R.id.t)
    /**
     * Both included rows use the same inner ids, so each row is bound from its own root, row_g or
     * row_h, to keep the lookups apart.
     */
    val g = ItemRow3Binding(root.findViewById(R.id.row_g))
    val h = ItemRow3Binding(root.findViewById(R.id.row_h))

    companion object {
        fun bind(view: View) = FragY1Binding(view)
    }
}

/** item_row3, included twice in frag_y1 */
class ItemRow3Binding(val root: View) {
    /**
     * The search starts at the include's root, so these ids resolve inside one row only.
     * FragY1Binding builds both instances, so there is no bind.
     */
    val b: ImageView = root.findViewById(R.id.b)
    val c: ImageView = root.findViewById(R.id.c)
    val d: ImageView = root.findViewById(R.id.d)
    val e: View = root.findViewById(R.id.e)
    val f: View = root.findViewById(R.id.f)
    val g: View = root.findViewById(R.id.g)
    val i: TextView = root.findViewById(R.id.i)
    val j: TextView = root.findViewById(R.id.j)
    val k: TextView = root.findViewById(R.id.k)
}

/** img_show */
class ImgShowBinding(val root: View) {
    val b: View = root.findViewById(R.id.b)
    val c: ViewPager2 = root.findViewById(R.id.c)

    companion object {
        fun bind(view: View) = ImgShowBinding(view)
    }
}

/** frag_y31 */
class FragY31Binding(val root: View) {
    val b: View = root.findViewById(R.id.b)
    val e: ImageView = root.findViewById(R.id.e)
    val f: View = root.findViewById(R.id.f)
    val g: ImageView = root.findViewById(R.id.g)
    val h: TextView = root.findViewById(R.id.h)
    val i: TextView = root.findViewById(R.id.i)
    val j: TextView = root.findViewById(R.id.j)
    val k: TextView = root.findViewById(R.id.k)
    val l: VideoView = root.findViewById(R.id.l)

    companion object {
        fun bind(view: View) = FragY31Binding(view)
    }
}

/** frag_y6 */
class FragY6Binding(val root: View) {
    /**
     * PhotoFilterFragment gives this view and h empty click listeners.
     */
    val b: View = root.findViewById(R.id.b)
    /**
     * Shows the filtered picture, and a tap on it forwards to k, the camera button.
     */
    val e: ImageView = root.findViewById(R.id.e)
    /**
     * A click loads one of the built-in sample drawables at random as the new source picture.
     */
    val f: View = root.findViewById(R.id.f)
    /**
     * Horizontal filter list backed by LjAdapterRv, where a pick filters the stored source bitmap
     * again.
     */
    val g: RecyclerView = root.findViewById(R.id.g)
    val h: View = root.findViewById(R.id.h)
    /**
     * A click saves the last filtered bitmap to the gallery, and does nothing if no filter has
     * run.
     */
    val i: View = root.findViewById(R.id.i)
    /**
     * A click opens the camera through PictureSelector with a permission check.
     */
    val k: View = root.findViewById(R.id.k)
    /**
     * A click opens the system gallery for one image.
     */
    val l: View = root.findViewById(R.id.l)

    companion object {
        fun bind(view: View) = FragY6Binding(view)
    }
}

/** page_detail: GsDetail, DFrag and About */
class PageDetailBinding(val root: View) {
    /**
     * Close control, and GsDetail, DFrag and About each remove themselves on its click.
     */
    val b: View = root.findViewById(R.id.b)
    /**
     * GsDetail sets it from the item's drawable id, while About and DFrag hide it.
     */
    val c: ImageView = root.findViewById(R.id.c)
    /**
     * Title, which shows the item title, or the app name on About.
     */
    val d: TextView = root.findViewById(R.id.d)
    /**
     * Body, which shows the item content, or the version line on About.
     */
    val e: TextView = root.findViewById(R.id.e)

    companion object {
        fun bind(view: View) = PageDetailBinding(view)
    }
}
