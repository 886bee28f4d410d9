package ai.evtalix.aircontrol2.util.v1_utils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class EditableLiveData<T> {

    /**
     * Only the read-only LiveData view is exposed, so outside code must write through setValue or
     * postValue.
     */
    private MutableLiveData<T> mutableLiveData = new MutableLiveData<T>();

    private T valueSaved;

    /// Empty constructor. Nothing is stored until setValue() or initValues() is called.
    public EditableLiveData() {}

    /// The constructor instantiate the LiveData with the "content" value
    /// and sets valueSaved to this "content".
    public EditableLiveData(T content) {
        mutableLiveData.setValue(content);
        // Both fields start with the same content, so hasChanged() is false right after
        // construction.
        valueSaved = content;
    }

    public LiveData<T> asLiveData() {
        return mutableLiveData;
    }


    ///===============================================================================================


    /// Method to change the value of the mutableLiveData. The value will be defined for the main
    /// thread. If you are in a background thread, please use the function postValue!
    public void setValue(T content) {
        mutableLiveData.setValue(content);
    }


    /// Method to change the value for the background thread. On the main thread, you should use
    ///  the "setValue" function.
    public void postValue(T content) {
        mutableLiveData.postValue(content);
    }


    ///===============================================================================================


    /// Function to call to check if the mutableLiveData content is changed compared to the one saved
    ///  when you display the "content" value on the screen.
    /// If "toCompare" is given, it is compared to the saved value instead of the current one.
    public boolean hasChanged(T toCompare) {
        // The order of the null checks matters: a current value with nothing saved counts as
        // changed, and nothing saved with no current value counts as unchanged, so hasChanged
        // never throws on null. A cleared current value differs from a saved one.
        T valueReal = mutableLiveData.getValue();
        if (valueReal != null && valueSaved == null)
            return true;
        if (valueSaved == null)
            return false;
        if (toCompare != null)
            return !valueSaved.equals(toCompare);
        return !valueSaved.equals(valueReal);
    }


    /// Function to call to check if the mutableLiveData content is changed compared to the one saved
    ///  when you display the "content" value on the screen.
    public boolean hasChanged() {
        return hasChanged(null);
    }


    ///===============================================================================================


    /// Method when you want to initialise the LiveData with the "content" value and save the content
    ///  to the valueSaved.
    public void initValues(T content) {
        this.setValue(content);
        // Saving after setValue makes hasChanged() return false until the value is set again.
        valueSaved = content;
    }
}
