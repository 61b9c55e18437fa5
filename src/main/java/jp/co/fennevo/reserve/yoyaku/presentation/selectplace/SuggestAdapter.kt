/*
 * Autocomplete adapter whose rows come from a mutable suggests list rather than ArrayAdapter's own
 * storage. The Filter looks up suggestions with OldApiUtil().suggestCourses on the filter's worker
 * thread. It then switches to a main-thread coroutine to refill suggests in place, notify the
 * listener and refresh the view. getItem and getCount read suggests directly, so every change must
 * go through that list.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.selectplace

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.util.OldApiUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SuggestAdapter(
    context: Context,
    private val resource: Int,
    suggests: MutableList<String>
) : ArrayAdapter<String>(context, resource, suggests) {

    lateinit var filter: SuggestFilter
    private val inflater: LayoutInflater = context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    var suggests: MutableList<String> = suggests
        private set
    var listener: OnSuggestionsListener? = null
        private set

    class SuggestFilter(val adapter: SuggestAdapter) : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val results = FilterResults()
            // A null constraint returns empty results with count 0, which publishResults handles
            // as "no suggestions".
            constraint ?: return results
            results.values = OldApiUtil().suggestCourses(constraint.toString())
            results.count = OldApiUtil().suggestCourses(constraint.toString()).size

            return results
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // Each publish launches on Dispatchers.Main with its own Job, so suggests is mutated
            // and the adapter is notified on the main thread.
            CoroutineScope(Dispatchers.Main + Job()).launch {
                if ((results != null) && (results.count > 0)) {
                    results.values?.also {
                        // The list is cleared and refilled in place, casting each value to String.
                        // If results were two names, suggests holds exactly those two afterwards.
                        adapter.suggests.clear()
                        for (s in it as List<*>) {
                            adapter.suggests.add(s as String)
                        }
                    }
                    adapter.listener?.onSuggestionsUpdated(adapter.suggests)
                    adapter.notifyDataSetChanged()
                } else {
                    // With no results and no listener, suggests keeps its old entries and the
                    // adapter is only invalidated.
                    if (adapter.listener != null) {
                        adapter.suggests.clear()
                        adapter.listener?.onSuggestionsUpdated(adapter.suggests)
                    }
                    adapter.notifyDataSetInvalidated()
                }
            }
        }

    }

    interface OnSuggestionsListener {
        fun onSuggestionsUpdated(suggestions: List<String>)
    }

    /**
     * Reads suggests rather than ArrayAdapter's internal list, so it agrees with getCount.
     */
    override fun getItem(position: Int): String {
        return suggests[position]
    }

    override fun getCount(): Int {
        return suggests.size
    }

    override fun getFilter(): Filter {
        // The filter is created once on first request, and later calls return that same
        // SuggestFilter.
        if (!this::filter.isInitialized) {
            filter = SuggestFilter(this)
        }
        return filter
    }

    @SuppressLint("InflateParams")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView

        if (view == null) {
            // The row is inflated without a parent, which is why the InflateParams lint warning is
            // suppressed.
            view = inflater.inflate(resource, null)
        }

        val suggest = view

        // When suggests is empty, the view is returned without touching its text.
        if (suggests.size != 0) {
            val textView = suggest!!.findViewById<TextView>(R.id.text1)
            textView?.text = getItem(position)
        }

        return view!!
    }

    fun setOnSuggestionsListener(listener: OnSuggestionsListener) {
        this.listener = listener
    }
}
