/*
 * Shows saved audio recordings as RecyclerView rows, each with its 1-based position, name,
 * duration and size, and either a play button or an upload progress indicator. onCreateViewHolder
 * inflates the row layout, and onBindViewHolder passes the entity at that position to
 * ViewHolder.bind. Button taps go to the optional listener along with an action and the row's
 * entity. Assigning a new list to sources does not refresh the rows by itself.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.audio_files.adapter

import ai.evtalix.aircontrol2.databinding.ItemSavedAudioFileBinding
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.room.SavedAudioEntity
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.audio_files.model.AudioFileAction
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.audio_files.model.OnAudioFileAction
import ai.evtalix.aircontrol2.util.v1_utils.DateUtils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * Every bind and getItemCount reads whichever list is assigned at that moment, so positions always
 * index into the current list.
 */
class AudioFileAdapter(
    var sources: List<SavedAudioEntity>,
    val onActionListener: OnAudioFileAction? = null
) : RecyclerView.Adapter<AudioFileAdapter.ViewHolder>() {


    companion object {
        private const val TAG = "AudioFileAdapter"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSavedAudioFileBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = sources.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(sources[position], position)
    }

    inner class ViewHolder(
        private val binding: ItemSavedAudioFileBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SavedAudioEntity, position: Int) {
            binding.apply {
                // Position is zero-based, so the first row shows 1.
                indexText.text = "${position + 1}"
                fileLabelText.text = item.recordName
                // Duration formatting is left to DateUtils, and size is divided by 1000 for
                // display in KB.
                fileInfoText.text = "${DateUtils.formatDurationChronometer(item.duration)} / ${item.size/1000} KB"

                // While uploading, the progress indicator takes the play button's place
                if (item.uploadProgress != null) {
                    // INVISIBLE rather than GONE keeps each view's space in the layout, so
                    // swapping the button and the indicator does not shift the row.
                    playButton.visibility = View.INVISIBLE
                    uploadProgressIndicator.progress = item.uploadProgress!!
                    uploadProgressIndicator.visibility = View.VISIBLE
                } else {
                    uploadProgressIndicator.visibility = View.INVISIBLE
                    playButton.visibility = View.VISIBLE
                }

                // Listeners are set again on every bind, so a recycled row reports the entity it
                // shows now, not the one it showed before.
                deleteButton.setOnClickListener {
                    onActionListener?.onAction(AudioFileAction.DELETE, item)
                }
                editButton.setOnClickListener {
                    onActionListener?.onAction(AudioFileAction.EDIT, item)
                }
                playButton.setOnClickListener {
                    onActionListener?.onAction(AudioFileAction.PLAY, item)
                }
            }
        }

    }

}
