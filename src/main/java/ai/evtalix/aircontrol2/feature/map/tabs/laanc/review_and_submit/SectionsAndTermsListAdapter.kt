/*
 * A RecyclerView adapter for the LAANC review-and-submit list, which mixes a profile header,
 * section headers, sections, terms and a footer holding an editable safety justification.
 * getItemViewType maps each item's runtime class to a SectionAndTermOptions number.
 * onCreateViewHolder turns that number back into a layout and a matching holder subclass.
 * onBindViewHolder casts the item at the position to its model type and hands it to the binding.
 * The adapter keeps the justification the user has typed in its own state, so a footer that is
 * rebound shows the typed text rather than the footer's initial value.
 */
package ai.evtalix.aircontrol2.feature.map.tabs.laanc.review_and_submit

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.databinding.ItemAuthSectionHeaderBinding
import ai.evtalix.aircontrol2.databinding.ItemAuthSubmitEmptyBinding
import ai.evtalix.aircontrol2.databinding.ItemAuthSubmitFooterBinding
import ai.evtalix.aircontrol2.databinding.ItemAuthSubmitHeaderBinding
import ai.evtalix.aircontrol2.databinding.ItemAuthSubmitSectionBinding
import ai.evtalix.aircontrol2.databinding.ItemAuthSubmitTermBinding
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.model.EvtalixLaancFooter
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.model.EvtalixLaancHeader
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.model.EvtalixLaancProfileHeader
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.model.EvtalixLaancTerm
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.model.OnJustificationChangeListener
import ai.evtalix.aircontrol2.services.api.laanc.model.EvtalixLaancSection
import ai.evtalix.aircontrol2.util.common.adapters.BindableAdapter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * justificationChangeListener may be null; edits then still update the count and the stored text
 * but are reported nowhere.
 */
class SectionsAndTermsListAdapter(
    private val justificationChangeListener: OnJustificationChangeListener? = null
): RecyclerView.Adapter<SectionsAndTermsListAdapter.ItemViewHolder>(),
    BindableAdapter<List<Any>?> {

    /**
     * A null list becomes an empty one, so getItemCount returns 0. notifyDataSetChanged rebinds
     * every row. justificationText is not reset, so typed text outlives a new list.
     */
    override fun setItems(items: List<Any>?) {
        data = items ?: emptyList()
        notifyDataSetChanged()
    }

    /**
     * The base type exposes the generic binding so onBindViewHolder can call
     * executePendingBindings on any row; the subclasses only let the when in onBindViewHolder tell
     * the rows apart.
     */
    abstract class ItemViewHolder(val binding: ViewDataBinding): RecyclerView.ViewHolder(binding.root)

    class SectionHeaderItemViewHolder(
        binding: ItemAuthSectionHeaderBinding
    ) : ItemViewHolder(binding)

    class SectionItemViewHolder(
        binding: ItemAuthSubmitSectionBinding
    ) : ItemViewHolder(binding)

    class TermItemViewHolder(
        binding: ItemAuthSubmitTermBinding
    ) : ItemViewHolder(binding)

    class HeaderItemViewHolder(
        binding: ItemAuthSubmitHeaderBinding
    ) : ItemViewHolder(binding)

    class FooterItemViewHolder(
        binding: ItemAuthSubmitFooterBinding
    ) : ItemViewHolder(binding) {
        /**
         * This is the watcher currently attached to this holder's justification field, kept so
         * that the next bind can remove it before adding a new one.
         */
        var justificationWatcher: TextWatcher? = null
    }

    class EmptyItemViewHolder(
        binding: ItemAuthSubmitEmptyBinding
    ): ItemViewHolder(binding)

    /**
     * This is created from the first parent's context and reused for every later row.
     */
    private var layoutInflater: LayoutInflater? = null

    /**
     * It stays null until the first edit; after that it wins over the footer's
     * initialJustification and initialCount.
     */
    private var justificationText: String? = null

    /**
     * List order is display order, and each item's class picks its row type. Assigning this
     * directly skips notifyDataSetChanged.
     */
    var data = emptyList<Any>()

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        when (holder) {
            is HeaderItemViewHolder -> {
                val headerViewHolder = holder.binding as ItemAuthSubmitHeaderBinding
                // The cast holds because getItemViewType chose this holder type from the class of
                // the item at the same position.
                headerViewHolder.evtalixLaancProfileHeader = data[position] as EvtalixLaancProfileHeader
            }
            is SectionItemViewHolder -> {
                val sectionViewHolder = holder.binding as ItemAuthSubmitSectionBinding
                sectionViewHolder.section = data[position] as EvtalixLaancSection
            }
            is TermItemViewHolder -> {
                val termViewHolder = holder.binding as ItemAuthSubmitTermBinding
                // Term rows set the text view directly instead of going through a binding
                // variable.
                termViewHolder.termBody.text = (data[position] as EvtalixLaancTerm).term
            }
            is FooterItemViewHolder -> {
                val footerData = data[position] as EvtalixLaancFooter
                val footerBinding = holder.binding as ItemAuthSubmitFooterBinding
                val context = footerBinding.root.context
                footerBinding.evtalixLaancFooter = footerData
                // The previous watcher is removed and setText runs before the new watcher is
                // attached, so filling in the justification does not call justificationChangeListener.
                holder.justificationWatcher?.let { footerBinding.safetyJustification.removeTextChangedListener(it) }
                footerBinding.safetyJustification.setText(justificationText ?: footerData.initialJustification)
                // If the user typed "abc", the count is built from 3; before any edit,
                // footerData.initialCount is used as given rather than derived from the initial
                // text.
                footerBinding.justificationCount.text = context.getString(R.string.justification_count, justificationText?.length ?: footerData.initialCount)
                // Each bind replaces the holder's watcher, so a recycled footer holder keeps one.
                val watcher = object: TextWatcher {
                    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    // Keeps the character count in sync and reports the new justification
                    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                        footerBinding.justificationCount.text = context.getString(R.string.justification_count, text?.length ?: 0)
                        // The text is stored so that a rebind of a recycled footer restores what
                        // the user typed.
                        justificationText = text.toString()
                        justificationChangeListener?.onChange(text.toString())
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }
                }
                holder.justificationWatcher = watcher
                footerBinding.safetyJustification.addTextChangedListener(watcher)
            }
            is SectionHeaderItemViewHolder -> {
                val headerViewHolder = holder.binding as ItemAuthSectionHeaderBinding
                headerViewHolder.section = data[position] as EvtalixLaancHeader
            }
        }
        // This applies the new binding values at once, so the row is laid out with its data
        // instead of on the next frame.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {

        // The first call to onCreateViewHolder creates the inflater; later calls reuse it.
        val inflater = layoutInflater ?: LayoutInflater.from(parent.context)
        layoutInflater = inflater

        // viewType is the number that getItemViewType produced for the item.
        val listType = SectionAndTermOptions.getFrom(viewType)

        return when (listType) {
            // An item of any class outside the five models makes getItemViewType return UNKNOWN,
            // and creation throws here, so every entry in data must be one of those models.
            SectionAndTermOptions.UNKNOWN -> throw Exception("SectionsAndTermsListAdapter - Not a valid list type.")
            SectionAndTermOptions.TYPE_HEADER -> {
                // attachToParent is false because RecyclerView adds the row view itself.
                val viewBinding = DataBindingUtil.inflate<ItemAuthSubmitHeaderBinding>(
                    inflater,
                    R.layout.item_auth_submit_header,
                    parent,
                    false
                )

                HeaderItemViewHolder(viewBinding)
            }
            SectionAndTermOptions.TYPE_SECTION -> {
                val viewBinding = DataBindingUtil.inflate<ItemAuthSubmitSectionBinding>(
                    inflater,
                    R.layout.item_auth_submit_section,
                    parent,
                    false
                )

                SectionItemViewHolder(viewBinding)
            }
            SectionAndTermOptions.TYPE_TERM -> {
                val viewBinding = DataBindingUtil.inflate<ItemAuthSubmitTermBinding>(
                    inflater,
                    R.layout.item_auth_submit_term,
                    parent,
                    false
                )

                TermItemViewHolder(viewBinding)
            }
            SectionAndTermOptions.TYPE_FOOTER -> {
                val viewBinding = DataBindingUtil.inflate<ItemAuthSubmitFooterBinding>(
                    inflater,
                    R.layout.item_auth_submit_footer,
                    parent,
                    false
                )

                FooterItemViewHolder(viewBinding)
            }
            SectionAndTermOptions.TYPE_SECTION_HEADER -> {
                val viewBinding = DataBindingUtil.inflate<ItemAuthSectionHeaderBinding>(
                    inflater,
                    R.layout.item_auth_section_header,
                    parent,
                    false
                )
                SectionHeaderItemViewHolder(viewBinding)
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        // For example, an EvtalixLaancTerm at position 3 gives TYPE_TERM.number, which
        // onCreateViewHolder turns into a TermItemViewHolder inflated from item_auth_submit_term.
        return when (data[position]) {
            is EvtalixLaancProfileHeader -> SectionAndTermOptions.TYPE_HEADER.number
            is EvtalixLaancSection -> SectionAndTermOptions.TYPE_SECTION.number
            is EvtalixLaancHeader -> SectionAndTermOptions.TYPE_SECTION_HEADER.number
            is EvtalixLaancTerm -> SectionAndTermOptions.TYPE_TERM.number
            is EvtalixLaancFooter -> SectionAndTermOptions.TYPE_FOOTER.number
            else -> SectionAndTermOptions.UNKNOWN.number
        }
    }

    companion object {
        private const val TAG = "SectionsAndTermsListAdapter"
    }
}
