/*
 * Shows accounts in a RecyclerView and reports a tap on an account's button to a listener.
 * setItems replaces the whole list and refreshes every row. Each row is inflated through data
 * binding, and its holder binds the account into the layout and wires up the click. Every row that
 * gets bound receives the same listener that was given at construction.
 */
package ai.evtalix.aircontrol2.feature.selector

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.databinding.ItemAccountBinding
import ai.evtalix.aircontrol2.services.api.login.model.EvtalixAccount
import ai.evtalix.aircontrol2.util.common.adapters.BindableAdapter
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

class AccountListAdapter(
    private val onAccountSelectedListener: OnAccountSelectedListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), BindableAdapter<List<EvtalixAccount>> {

    var data: List<EvtalixAccount> = listOf()

    @SuppressLint("NotifyDataSetChanged")
    override fun setItems(items: List<EvtalixAccount>?) {
        // A null list counts as empty, so getItemCount returns 0 and does not fail.
        data = items ?: emptyList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemAccountBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_account, parent, false
        )
        return ItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * The cast holds because onCreateViewHolder only creates ItemViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemViewHolder).bind(data[position], onAccountSelectedListener)
    }

    class ItemViewHolder(
        private val itemAccountBinding: ItemAccountBinding
    ) : RecyclerView.ViewHolder(itemAccountBinding.rootWrapper) {

        fun bind(
            account: EvtalixAccount,
            onAccountSelectedListener: OnAccountSelectedListener
        ) {
            itemAccountBinding.account = account
            // A recycled holder gets a new click listener on each bind, so a tap reports the
            // account the row shows now.
            itemAccountBinding.accountButton.setOnClickListener {
                onAccountSelectedListener.onAccountSelected(account)
            }
        }

    }

    interface OnAccountSelectedListener {
        fun onAccountSelected(account: EvtalixAccount)
    }
}
