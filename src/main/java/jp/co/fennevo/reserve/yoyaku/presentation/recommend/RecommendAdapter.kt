/*
 * Feeds a RecyclerView with RecommendItems using one layout chosen by the constructor's viewType:
 * 0 gives a push banner, 1 a wide banner and any other value a small tile. onCreateViewHolder
 * inflates that layout. onBindViewHolder casts the holder back, attaches a click listener and
 * calls the holder's bind, which sizes views from the screen width and starts a Glide image load.
 * Clicks pass through a private handler to the single OnItemClickListener, which
 * setOnItemClickListener can set or clear at any time.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.recommend

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.target.Target
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.binding.RecommendBannerBinding
import jp.co.fennevo.reserve.yoyaku.binding.RecommendItemBinding2
import jp.co.fennevo.reserve.yoyaku.binding.RecommendPushBannerBinding
import jp.co.fennevo.reserve.yoyaku.presentation.common.ScreenUtils

class RecommendAdapter(
    private val context: Context,
    private val list: List<RecommendItem>,
    private val viewType: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * While this is null, clicks are dropped, because the handlers call it through ?.
     */
    private var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        /**
         * Receives the clicked view, the item at the bound position, the adapter's fixed viewType
         * and that position.
         */
        fun onItemClick(view: View, item: RecommendItem, viewType: Int, position: Int)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Switches on the adapter's own viewType rather than the parameter, so the parameter does
        // not affect which layout is inflated.
        return when (this.viewType) {
            0 -> {
                // Passing the parent with attachToRoot false gives the view the parent's layout
                // params but leaves adding it to RecyclerView.
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.recycleritem_recommend_push_banner, parent, false)
                RecommendPushBannerViewHolder(view)
            }
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.recycleritem_recommend_banner, parent, false)
                RecommendBannerViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.recycleritem_recommend_item, parent, false)
                RecommendItemViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast matches the holder that onCreateViewHolder built for the same viewType. The
        // click listener captures the position given to this call and is replaced whenever the
        // holder is bound again.
        when (viewType) {
            0 -> {
                val pushHolder = holder as RecommendPushBannerViewHolder
                pushHolder.binding.layoutMessage.setOnClickListener { view ->
                    this.handlePushBannerClick(this, position, view)
                }
                pushHolder.bind(context, list[position])
            }
            1 -> {
                val bannerHolder = holder as RecommendBannerViewHolder
                bannerHolder.binding.bannerContainer.setOnClickListener { view ->
                    this.handleBannerClick(this, position, view)
                }
                bannerHolder.bind(
                    context,
                    list[position],
                    position == 0,
                    position == list.size - 1
                )
            }
            2 -> {
                val itemHolder = holder as RecommendItemViewHolder
                itemHolder.binding.itemLayout.setOnClickListener { view ->
                    this.handleItemClick(this, position, view)
                }
                itemHolder.bind(
                    context,
                    list[position],
                    position == 0,
                    position == list.size - 1
                )
            }
        }

    }

    /**
     * The item is looked up from the adapter's list by position only when the click happens, not
     * when the row is bound.
     */
    private fun handlePushBannerClick(pushHolder: RecommendAdapter, position: Int, it: View) {
        pushHolder.listener?.onItemClick(it, pushHolder.list[position], pushHolder.viewType, position)
    }


    private fun handleBannerClick(bannerHolder: RecommendAdapter, position: Int, it: View) {
        bannerHolder.listener?.onItemClick(it, bannerHolder.list[position], bannerHolder.viewType, position)
    }

    private fun handleItemClick(itemHolder: RecommendAdapter, position: Int, it: View) {
        itemHolder.listener?.onItemClick(it, itemHolder.list[position], itemHolder.viewType, position)
    }

    class RecommendPushBannerViewHolder(private val view: View) :
        RecyclerView.ViewHolder(view) {
        val binding: RecommendPushBannerBinding = RecommendPushBannerBinding.bind(view)

        /**
         * Height is screen width times 210/375, so on a 1080 px wide screen the image target is
         * 604 px tall (604.8 truncated) and the close icon 151 px.
         */
        fun bind(context: Context, item: RecommendItem) {

            val screenWidth = ScreenUtils.getScreenWidth(context)
            val leftImageWidth = screenWidth
            val height = screenWidth / 375f * 210f
            binding.layoutMessage.layoutParams.width = leftImageWidth.toInt()
            binding.arrowNext.layoutParams.height = height.toInt()
            binding.iconCloseButton.layoutParams.height = (height / 4).toInt()

            // The calls below configure this same request builder, and into() starts the load with
            // those settings.
            val glide = Glide.with(context).load(item.imageUrl)
            // NONE keeps nothing in Glide's disk cache, so a load that is not already in memory
            // fetches the URL again.
            glide.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
            glide.listener(object : com.bumptech.glide.request.RequestListener<String, GlideDrawable> {
                override fun onException(
                    e: Exception?,
                    model: String?,
                    target: Target<GlideDrawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false leaves failure handling to Glide, and the icon is not hidden
                    // when the load fails.
                    return false
                }

                override fun onResourceReady(
                    resource: GlideDrawable?,
                    model: String?,
                    target: Target<GlideDrawable>?,
                    isFromMemoryCache: Boolean,
                    isFirstResource: Boolean
                ): Boolean {
                    // Once an image is ready, the icon is hidden and the white colour resource is
                    // set as the background. Returning false still lets Glide put the image into
                    // the target.
                    binding.iconCloseButton.visibility = View.GONE
                    binding.arrowNext.setBackgroundColor(ContextCompat.getColor(context, R.color.gdoWhite))
                    return false
                }
            })
            glide.into(binding.arrowNext)

            binding.textPush.text = item.title
            // INVISIBLE keeps the label's space, so rows lay out the same whether or not the item
            // is new.
            binding.labelMessage.visibility = if (item.isNew) View.VISIBLE else View.INVISIBLE
        }
    }

    class RecommendBannerViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        val binding: RecommendBannerBinding = RecommendBannerBinding.bind(view)

        fun bind(context: Context, item: RecommendItem, isFirst: Boolean, isLast: Boolean) {

            // The margins below change this params object in place; the cast needs the container's
            // parent to give margin-capable params.
            val params = binding.bannerContainer.layoutParams as ViewGroup.MarginLayoutParams

            // A one-item list has isFirst and isLast both true; this branch wins, so the end
            // margin is the inner one.
            if (isFirst) {
                params.marginStart =
                    context.resources.getDimensionPixelSize(R.dimen.recommend_first_item_margin_start)
                params.marginEnd =
                    context.resources.getDimensionPixelSize(R.dimen.recommend_item_margin_start)
            } else if (isLast) {
                params.marginStart =
                    context.resources.getDimensionPixelSize(R.dimen.recommend_item_margin_start)
                params.marginEnd =
                    context.resources.getDimensionPixelSize(R.dimen.recommend_first_item_margin_start)
            } else {
                params.marginStart =
                    context.resources.getDimensionPixelSize(R.dimen.recommend_item_margin_start)
                params.marginEnd =
                    context.resources.getDimensionPixelSize(R.dimen.recommend_item_margin_start)
            }

            val screenWidth = ScreenUtils.getScreenWidth(context)
            // With a 1080 px screen and, say, a 48 px outer margin, the banner is 984 px wide, 547
            // px tall (984 / 327 × 182 ≈ 547.7), and the icon is 246 px tall.
            val imageWidth = (screenWidth - 2f * context.resources.getDimensionPixelSize(R.dimen.recommend_first_item_margin_start))
            val height = imageWidth / 327f * 182f

            binding.bannerImage.layoutParams.height = height.toInt()
            binding.bannerContainer.layoutParams.width = imageWidth.toInt()

            val iconWidth = (imageWidth / 4).toInt()
            binding.iconImage.layoutParams.height = iconWidth

            val glide = Glide.with(context).load(item.imageUrl)
            glide.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
            glide.listener(object : com.bumptech.glide.request.RequestListener<String, GlideDrawable> {
                override fun onException(
                    e: Exception?,
                    model: String?,
                    target: Target<GlideDrawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

                override fun onResourceReady(
                    resource: GlideDrawable?,
                    model: String?,
                    target: Target<GlideDrawable>?,
                    isFromMemoryCache: Boolean,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.iconImage.visibility = View.GONE
                    binding.bannerImage.setBackgroundColor(ContextCompat.getColor(context, R.color.gdoWhite))
                    return false
                }
            })
            glide.into(binding.bannerImage)

            binding.subtitleText.text = item.title
            // As in the push banner, INVISIBLE keeps the space of the hidden new marker.
            binding.titleText.visibility = if (item.isNew) View.VISIBLE else View.INVISIBLE
        }
    }

    class RecommendItemViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        val binding: RecommendItemBinding2 = RecommendItemBinding2.bind(view)

        fun bind(context: Context, item: RecommendItem, isFirst: Boolean, isLast: Boolean) {

            val params = binding.itemLayout.layoutParams as ViewGroup.MarginLayoutParams

            // Same margin rule as the banner holder: the outer margin goes at the start of the
            // first row and the end of the last, and a single row takes the first branch.
            if (isFirst) {
                params.marginStart =
                    context.resources.getDimensionPixelSize(R.dimen.recommend_first_item_margin_start)
                params.marginEnd =
                    context.resources.getDimensionPixelSize(R.dimen.recommend_item_margin_start)
            } else if (isLast) {
                params.marginStart =
                    context.resources.getDimensionPixelSize(R.dimen.recommend_item_margin_start)
                params.marginEnd =
                    context.resources.getDimensionPixelSize(R.dimen.recommend_first_item_margin_start)
            } else {
                params.marginStart =
                    context.resources.getDimensionPixelSize(R.dimen.recommend_item_margin_start)
                params.marginEnd =
                    context.resources.getDimensionPixelSize(R.dimen.recommend_item_margin_start)
            }

            val screenWidth = ScreenUtils.getScreenWidth(context)
            // three items per row, between the outer and inner margins
            val itemWidth =
                (screenWidth - (2f * context.resources.getDimensionPixelSize(R.dimen.recommend_first_item_margin_start) + 4f * context.resources.getDimensionPixelSize(
                    R.dimen.recommend_item_margin_start
                ))) / 3f
            // With a 1080 px screen, a 48 px outer and a 24 px inner margin, each tile is (1080 −
            // 192) / 3 = 296 px wide, the square image is 296 px and the icon 74 px tall.
            params.width = itemWidth.toInt()
            binding.imageView.layoutParams.width = itemWidth.toInt()
            binding.imageView.layoutParams.height = itemWidth.toInt()
            binding.iconView.layoutParams.height = (itemWidth / 4).toInt()

            // Same load setup as the other holders: no disk cache, the icon is hidden and a white
            // background is set once the image is ready.
            val glide = Glide.with(context).load(item.imageUrl)
            glide.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
            glide.listener(object : com.bumptech.glide.request.RequestListener<String, GlideDrawable> {
                override fun onException(
                    e: Exception?,
                    model: String?,
                    target: Target<GlideDrawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

                override fun onResourceReady(
                    resource: GlideDrawable?,
                    model: String?,
                    target: Target<GlideDrawable>?,
                    isFromMemoryCache: Boolean,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.iconView.visibility = View.GONE
                    binding.imageView.setBackgroundColor(ContextCompat.getColor(context, R.color.gdoWhite))
                    return false
                }
            })
            glide.into(binding.imageView)

            binding.subtitleText.text = item.title
            binding.titleText.visibility = if (item.isNew) View.VISIBLE else View.INVISIBLE
        }
    }
}
