/*
 * Lets the user pick one of four login user types and reports the pick to a registered listener as
 * a fixed string: "natural", "ip", "juridical" or "employee". Each row closes the sheet and then
 * calls the listener, so with no listener set a tap only closes it.
 */
package com.beldalin.business.fragments.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.beldalin.business.R

class LoginChooseUserTypeBottomSheet : BottomSheetDialogFragment(){
    private lateinit var naturalLinear : LinearLayout
    private lateinit var ipLinear : LinearLayout
    private lateinit var juridicalLinear : LinearLayout
    private lateinit var employeeLinear : LinearLayout

    private var onChoiceListener : OnChoiceListener? = null

    fun setOnChoiceListener(onChoiceListener: OnChoiceListener) {
        this.onChoiceListener = onChoiceListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.bottom_sheet_login_choose_user_type, container, false)

        naturalLinear = view.findViewById(R.id.login_choose_user_type_natural_linear)
        ipLinear = view.findViewById(R.id.login_choose_user_type_ip_linear)
        juridicalLinear = view.findViewById(R.id.login_choose_user_type_juridical_linear)
        employeeLinear = view.findViewById(R.id.login_choose_user_type_employee_linear)

        // Here dismiss comes before the callback, the reverse of the photo sheet's order, so the
        // listener runs after the sheet has been asked to close.
        naturalLinear.setOnClickListener {
            this.dismiss()
            onChoiceListener?.onChoice("natural")
        }

        ipLinear.setOnClickListener {
            this.dismiss()
            onChoiceListener?.onChoice("ip")
        }

        juridicalLinear.setOnClickListener {
            this.dismiss()
            onChoiceListener?.onChoice("juridical")
        }

        employeeLinear.setOnClickListener {
            this.dismiss()
            onChoiceListener?.onChoice("employee")
        }
        return view
    }

    /**
     * The type string is the single value passed, so receivers match it against the four literals
     * used above.
     */
    interface OnChoiceListener{
        fun onChoice(type : String)
    }
}
