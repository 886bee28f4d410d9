/*
 * Feeds a RecyclerView with one card per authorization request held in `data`. setItems replaces
 * the whole list and redraws it. onCreateViewHolder inflates each card and keeps the first
 * parent's LayoutInflater. onBindViewHolder then fills the card: title and icon by request state,
 * a state-based tint, facility, airspace classes, compliance text, start, end and duration, and a
 * rebuilt set of issue rows. The issue rows use that kept inflater, so they are added only once a
 * view holder has been created.
 */
package ai.evtalix.aircontrol2.feature.map.tabs.laanc.pre_check

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.databinding.ItemAuthIssueBinding
import ai.evtalix.aircontrol2.databinding.ItemAuthResultBinding
import ai.evtalix.aircontrol2.services.api.laanc.model.EvtalixLaancError
import ai.evtalix.aircontrol2.services.api.laanc.model.EvtalixLaancRequestData
import ai.evtalix.aircontrol2.util.ColorUtils
import ai.evtalix.aircontrol2.util.common.adapters.BindableAdapter
import ai.evtalix.aircontrol2.util.v1_utils.DateUtils
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

class AuthorizationResultsListAdapter constructor(val viewModel: LaancRequestPreCheckViewModel) :
    RecyclerView.Adapter<AuthorizationResultsListAdapter.ItemViewHolder>(), BindableAdapter<List<EvtalixLaancRequestData>> {
    /**
     * The requests being shown; it stays empty until setItems runs, and every adapter position
     * indexes into it.
     */
    private var data: List<EvtalixLaancRequestData> = emptyList()
    /**
     * Set from the first parent's context in onCreateViewHolder and reused both for cards and for
     * the issue rows inside them.
     */
    private var layoutInflater: LayoutInflater? = null

    /**
     * The passed items are used when present; otherwise the view model's current value is cast
     * unchecked, so a value that is not a list of requests fails here rather than at the call site.
     */
    @Suppress("UNCHECKED_CAST")
    override fun setItems(items: List<EvtalixLaancRequestData>?) {
        // the view model's list is only used when no items are passed
        data = items ?: viewModel.authorization.value as List<EvtalixLaancRequestData>

        // The list is swapped wholesale with no diffing, so every card is rebound.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val authorization = data[position]

        if (authorization != null) {
            parseAuthorizationBinding(holder.binding, authorization, position)
        }

        // Applies the variables just set (viewGroupTag, viewModel, isSplit) right away instead of
        // on the next frame, so a recycled card doesn't briefly show its previous request.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        //ensure we can inflate views regardless of the view host
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.context)
        }


        val binding = DataBindingUtil.inflate<ItemAuthResultBinding>(
            layoutInflater!!, R.layout.item_auth_result, parent, false
        )

        return ItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * True when more than one request is shown; for example, three requests give each card isSplit
     * = true.
     */
    private fun isSplit(): Boolean {
        return data.size > 1
    }

    /**
     * Binds a single authorization request to its card
     */
    private fun parseAuthorizationBinding(binding: ItemAuthResultBinding, authorization: EvtalixLaancRequestData, position: Int) {

        binding.viewGroupTag = position
        binding.viewModel = viewModel
        binding.isSplit = isSplit()

        // The format arguments are one-based, so position 0 of 3 requests gets 1 and 3.
        binding.cardNumberTitle.text = binding.root.context.getString(
            R.string.authorization_split_number_title, position + 1, data.size
        )

        setHeaderUpdateGeometry(binding.root.context, binding, authorization)

        // Returns a text color resource and an optional background color for the state; the
        // background is applied only when it is non-null.
        val properties = ColorUtils.getHexColorForAdvisory(binding.root.context, authorization.state, true)
        val color = ContextCompat.getColor(binding.root.context, properties.textColor)
        binding.cardNumberTitle.setTextColor(color)
        binding.cardTitle.setTextColor(color)
        binding.titleImage.drawable.setTint(color)
        properties.backgroundColor?.let { binding.itemColor.setBackgroundColor(it) }

        //authorizing facility
        binding.authorizingAirport.text = authorization.facility

        val airspaceClasses = authorization.airspace_classes
        // Classes are joined with bare commas, so ["B", "C"] becomes "B,C".
        if (airspaceClasses.isNotEmpty()) {
            binding.airspaceClass.text = TextUtils.join(",", airspaceClasses)
        }

        val auth_state: String = authorization.state
        // Compliance text is shown only for the "authorized" and "fc_pending" states.
        if (auth_state == "authorized" || auth_state == "fc_pending") {
            //set the compliance details
            val stringBuilder = StringBuilder()
            for (str in authorization.context.compliance) {
                // Each entry is wrapped in newlines, so ["a", "b"] gives "\na\n\nb\n", leaving a
                // blank line between entries.
                stringBuilder.append("\n").append(str).append("\n")
            }
            // setHeight(0) in the other branch pins both the minimum and maximum height to 0;
            // resetting them lets a recycled card grow to fit its text again.
            binding.compliance.minHeight = 0
            binding.compliance.maxHeight = Int.MAX_VALUE
            binding.compliance.visibility = View.VISIBLE
            binding.compliance.text = stringBuilder.toString()
        } else {
            binding.compliance.visibility = View.GONE
            binding.compliance.height = 0
        }

        val starts_at = authorization.starts_at
        val stops_at = authorization.stops_at

        // Both times are epoch values formatted by DateUtils; the duration is derived from the
        // same pair.
        binding.startDateTime.text = DateUtils.getAdvisoryStringFromEpoch(starts_at)
        binding.endDateTime.text = DateUtils.getAdvisoryStringFromEpoch(stops_at)
        binding.duration.text = DateUtils.formatDurationDifference(starts_at, stops_at)

        // The inflater exists only after onCreateViewHolder has run, and issue rows are skipped
        // without it.
        if (layoutInflater != null) {
            parseAuthorizationIssue(authorization.errors, binding.itemIssues, layoutInflater!!)
        }
    }

    private fun parseAuthorizationIssue(issues: List<EvtalixLaancError>?, parent: ViewGroup, li: LayoutInflater) {
        // The container is reused when cards are recycled, so old rows are cleared first; without
        // this, rows would pile up across binds.
        parent.removeAllViews()
        // A null list leaves the container empty.
        if (issues == null) {
            return
        }
        for (e in issues) {
            val b: ItemAuthIssueBinding = DataBindingUtil.inflate(
                li, R.layout.item_auth_issue, parent, false)

            // Rows whose message is null or empty are not added.
            if (e.message.isNullOrEmpty()) {
                continue
            }
            when (e.type) {
                // notices are not shown
                "notice" -> {
                    continue
                }
                "error", "exception" -> {
                    // The color int is turned into hex text, so an ARGB value of 0xFFFF0000
                    // becomes "#ffff0000".
                    e.hex = (
                        String.format(
                            "#%s", Integer.toHexString(
                                ContextCompat.getColor(
                                    parent.context,
                                    R.color.airspace_laanc_canceled
                                )
                            )
                        )
                    )
                }
                else -> {
                    e.hex = (
                        String.format(
                            "#%s", Integer.toHexString(
                                ContextCompat.getColor(
                                    parent.context,
                                    R.color.airspace_laanc_canceled
                                )
                            )
                        )
                    )
                }
            }

            // The error, now carrying its hex color, is bound to the row, and the row is appended
            // in list order.
            b.setIssues(e)
            parent.addView(b.root)
        }
    }


    /**
     * Sets the card title and icon for three known states; any other state leaves both as they
     * were.
     */
    private fun setHeaderUpdateGeometry(
        context: Context,
        binding: ItemAuthResultBinding,
        authorization: EvtalixLaancRequestData) {

        when (authorization.state) {
            "authorized" -> {
                binding.cardTitle.text = context.getString(R.string.eligible_auto_approval)
                binding.titleImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_circle_checkmark))
            }
            "fc_pending" -> {
                binding.cardTitle.text = context.getString(R.string.eligible_further_coordination)
                binding.titleImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_triangle_warning))
            }
            "never_authorized" -> {
                binding.cardTitle.text = context.getString(R.string.pre_check_failed)
                binding.titleImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_circle_error))
            }
            else -> {
            }
        }
    }

    /**
     * Keeps the card's binding so that binding reaches the views directly.
     */
    class ItemViewHolder(val binding: ItemAuthResultBinding) : RecyclerView.ViewHolder(binding.root)
}
