/*
 * Feeds a fixed list of pages to the onboarding pager. Each page view is inflated from a single
 * layout, and its three views are looked up once per holder. Binding copies the item's title,
 * description and drawable into them.
 */
package com.qualevan.advance.money.loan

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The onboarding pages of the ViewPager2, one item_container_boarding_one each. */
class OnboardingAdapter(private val items: List<OnBoardingItem>) :
    RecyclerView.Adapter<OnboardingAdapter.PageHolder>() {

    class PageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.textTitle)
        val description: TextView = view.findViewById(R.id.textDescription)
        val image: ImageView = view.findViewById(R.id.imageOnboarding)
    }

    /**
     * attachToRoot is false because RecyclerView attaches the view itself. Passing the parent
     * still lets the layout params apply.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PageHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_container_boarding_one, parent, false)
    )

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val item = items[position]
        holder.title.text = item.title
        holder.description.text = item.description
        holder.image.setImageResource(item.image)
    }

    /**
     * The list is fixed at construction, so the page count never changes while the adapter lives.
     */
    override fun getItemCount() = items.size
}
