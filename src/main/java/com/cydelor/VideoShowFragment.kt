/*
 * Shows one XhBean full screen: its image, title, content and joined other entries, plus a bundled
 * raw video for four fixed titles. lazyLoad fills everything. When a video exists, it sets the
 * VideoView source, draws the first frame into g as a poster, pauses once prepared and waits for a
 * tap on f to start. The lifecycle overrides pause, restart and stop the same VideoView.
 */
package com.cydelor

import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.android.white.AppBase
import com.android.white.ExtensionView
import com.android.white.base.FragmentBase
import com.android.white.yxs.XhBean
import com.bumptech.glide.Glide
import com.choryan.quan.videowzproject.R.layout
import com.choryan.quan.videowzproject.R.raw
import com.choryan.quan.videowzproject.databinding.FragY31Binding

class VideoShowFragment(layoutRes: Int = layout.frag_y31) : FragmentBase<FragY31Binding>(layoutRes) {

    /**
     * Requires the "xhbean" argument from newInstance; without it the cast throws on first use.
     */
    private val mBean:XhBean by lazy {
        arguments?.getSerializable("xhbean") as XhBean
    }

    private fun getImageId(imageName: String): Int {
        return AppBase.instance.resources.getIdentifier(imageName, "drawable", AppBase.instance.applicationInfo.packageName)
    }

    override fun lazyLoad() {
        Glide.with(requireContext()).load(getImageId(mBean.url)).centerCrop().into(getBind().e)
        getBind().b.setOnClickListener {
            removeFullScreenFrag(VideoShowFragment::class.java.name)
        }

        getBind().h.text=mBean.title
        getBind().i.text=mBean.content

        // Each other item becomes its title and content joined with no separator, then a newline;
        // an empty list leaves j blank.
        var  str=""
        mBean.other.forEach {
            str+=it.title+it.content+"\n"
        }

       getBind().j.text=str

        // name is always reassigned for a matched title, and an unmatched title never uses it, so
        // the initial value only satisfies the type.
        var name=raw.s1
        // only these titles come with a video
        var hasVideo=true
        when(mBean.title){
            "微距摄影"->{
                name=raw.s3
            }
            "建筑摄影"->{
                name=raw.s1
            }
            "风景摄影"->{
                name=raw.s2
            }
            "静物摄影"->{
                name=raw.s4
            }
            else->{
                hasVideo=false
            }
        }
        if (hasVideo){
            ExtensionView.show(getBind().k)
            ExtensionView.show(getBind().l)
            ExtensionView.show(getBind().g)
            ExtensionView.show(getBind().f)
            //视频文件路径
            val videoUri = "android.resource://${requireContext().packageName}/$name"
            getBind().l.setVideoURI(Uri.parse(videoUri))
            // Reads the sync frame nearest time zero from the same resource and releases the
            // retriever right after, so the poster can show before playback is prepared.
            val retriever = MediaMetadataRetriever()
            retriever.setDataSource(requireContext(), Uri.parse(videoUri))
            val bitmap = retriever.getFrameAtTime(0,MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
            getBind().g.setImageBitmap(bitmap)
            retriever.release()
            // Once the source is prepared, playback is held paused and the poster and play control
            // are shown again; tapping f starts playback and hides both.
            getBind().l.setOnPreparedListener {
                getBind().l.pause()
                getBind().g.visibility = View.VISIBLE
                getBind().f.visibility = View.VISIBLE
            }
            getBind().f.setOnClickListener {
                getBind().l.start()
                getBind().g.visibility = View.GONE
                getBind().f.visibility = View.GONE
            }
        }else{
            ExtensionView.hide(getBind().k)
            ExtensionView.hide(getBind().l)
            ExtensionView.hide(getBind().g)
            ExtensionView.hide(getBind().f)
        }



    }

    override fun createBinding(view: View): FragY31Binding {
        return FragY31Binding.bind(view)
    }

    override fun getData() {

    }
    override fun statusBar() {

    }
    override fun onKeyCodeBack(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        getBind().l.stopPlayback()
    }
    override fun onPause() {
        super.onPause()
        getBind().l.pause()
    }

    override fun onResume() {
        super.onResume()
        getBind().l.start()
    }

    companion object {
        @JvmStatic
        fun newInstance(
            xhBean:XhBean
        ) =
            VideoShowFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("xhbean", xhBean)
                }
            }

    }
}
