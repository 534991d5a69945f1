/*
 * Binds a CollectBean to a list row made of a root LinearLayout, a rounded image and a text label.
 * Setting the view model ORs bit 0x2 into a dirty mask and requests a rebind, while invalidateAll
 * replaces the mask with 0x4. executeBindings takes the mask and clears it under the object's
 * lock. When either bit is set, it reads name and picStr, loads the picture with Glide and sets
 * the text. The click listener is only stored here and never changes the mask.
 */
package com.cydeno.newfreeskits.databinding

import android.net.Uri
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.bumptech.glide.Glide
import com.cydeno.newfreeskits.BR
import com.cydeno.newfreeskits.data.db.CollectBean
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import java.io.File

public class ItemCollectBindingImpl : ItemCollectBinding {

    // views
    private val mboundView0: LinearLayout
    private val mboundView1: QMUIRadiusImageView2
    private val mboundView2: TextView

    // dirty flag
    private var mDirtyFlags = -1L

    public constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds))

    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
        super(bindingComponent, root, 0) {
        this.mboundView0 = bindings[0] as LinearLayout
        // Clears the tag each view carried from the layout once it has been mapped; setRootTag
        // then tags the root.
        this.mboundView0.setTag(null)
        this.mboundView1 = bindings[1] as QMUIRadiusImageView2
        this.mboundView1.setTag(null)
        this.mboundView2 = bindings[2] as TextView
        this.mboundView2.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Any other id returns false, so the caller knows the variable was not taken.
        if (BR.onItemClickListener == variableId) {
            setOnItemClickListener(variable as View.OnClickListener?)
        } else if (BR.viewModel == variableId) {
            setViewModel(variable as CollectBean?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setOnItemClickListener(OnItemClickListener: View.OnClickListener?) {
        this.mOnItemClickListener = OnItemClickListener
    }

    override fun setViewModel(ViewModel: CollectBean?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        val dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val viewModel = mViewModel
        var viewModelName: String? = null
        var viewModelPicStr: String? = null
        // Either the view model bit 0x2 or the full-invalidate bit 0x4 triggers a refresh; a null
        // view model leaves both values null.
        if ((dirtyFlags and 0x6L) != 0L) {
            if (viewModel != null) {
                viewModelName = viewModel.name
                viewModelPicStr = viewModel.picStr
            }
        }
        if ((dirtyFlags and 0x6L) != 0L) {
            // the picture is either a URI or a local file path
            if (viewModelPicStr != null) {
                val uri = if (viewModelPicStr.contains("://")) Uri.parse(viewModelPicStr) else Uri.fromFile(File(viewModelPicStr))
                Glide.with(mboundView1).load(uri).into(mboundView1)
            }
            // Runs even when the view model is null, which clears the label.
            TextViewBindingAdapter.setText(mboundView2, viewModelName)
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = null
    }
}
