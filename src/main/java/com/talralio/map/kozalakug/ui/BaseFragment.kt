/*
 * Serves as the base for data-bound fragments: it inflates the given layout into a typed binding
 * and keeps the context and a typed host activity. The context is stored in onAttach, the host
 * cast happens in onCreate according to the host type, and the binding exists only from
 * onCreateView on. Subclasses must not read these fields before those callbacks have run.
 */
package com.talralio.map.kozalakug.ui

import host.FragmentHostType
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.talralio.map.kozalakug.activities.MainActivity
import com.talralio.map.kozalakug.activities.SubscriptionActivity

abstract class BaseFragment<Binding : ViewDataBinding>(
    private val layoutId: Int,
    private val typeActivity: FragmentHostType
) : Fragment() {
    /**
     * This is set in onCreateView, and reading it any earlier throws.
     */
    lateinit var binding: Binding

    lateinit var mContext: Context
    lateinit var mActivity: MainActivity
    lateinit var aActivity: SubscriptionActivity
    val simpleClassName = javaClass.simpleName
    val hostContext: Context get() = mContext
    val mainActivity: MainActivity get() = mActivity
    val subscriptionActivity: SubscriptionActivity get() = aActivity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keep a typed reference to the hosting activity
        when (typeActivity) {
            FragmentHostType.MAIN -> {
                mActivity = requireActivity() as MainActivity
            }

            FragmentHostType.ADAPTY -> {
                aActivity = requireActivity() as SubscriptionActivity
            }

            else -> Unit
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Passing false for attach leaves adding the view to the fragment manager. Using the view
        // lifecycle owner stops bound observers when the view is destroyed, not when the fragment
        // is.
        binding = DataBindingUtil.inflate<Binding>(inflater, layoutId, container, false)
            .apply { lifecycleOwner = viewLifecycleOwner }

        return binding.root
    }
}
