/*
 * Binds numbered survey questions, each with four answer check boxes, and keeps every item's
 * chosen answers in its result string as comma-prefixed labels. On each bind the recycled holder's
 * listeners are detached, box states are restored from result, and new listeners then write each
 * change back into the item.
 */
package com.ixvera.hotmusic.user.adapter

import android.widget.CheckBox
import com.ixvera.base.adapter.CommonQuickAdapter
import com.ixvera.hotmusic.user.R
import com.ixvera.hotmusic.user.bean.SubjectBean
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class InvestigationAdapter : CommonQuickAdapter<SubjectBean>(R.layout.item_investigation) {


    override fun convert(holder: BaseViewHolder, item: SubjectBean) {
        // The number is the item's position plus one, so position 0 shows "1." before the
        // question.
        holder.setText(R.id.tv_title,(getItemPosition(item)+1).toString() +"."+ item.question)
                .setText(R.id.radio_button1,item.answera)
                .setText(R.id.radio_button2,item.answerb)
                .setText(R.id.radio_button3,item.answerc)
                .setText(R.id.radio_button4,item.answerd)

        var btn1 = holder.getView<CheckBox>(R.id.radio_button1)
        var btn2 = holder.getView<CheckBox>(R.id.radio_button2)
        var btn3 = holder.getView<CheckBox>(R.id.radio_button3)
        var btn4 = holder.getView<CheckBox>(R.id.radio_button4)

        // detach listeners of a recycled holder so restoring the state does not change the previous item
        btn1.setOnCheckedChangeListener(null)
        btn2.setOnCheckedChangeListener(null)
        btn3.setOnCheckedChangeListener(null)
        btn4.setOnCheckedChangeListener(null)

        // A result such as ",A,C" splits into "", "A" and "C", so boxes labelled A and C come back
        // checked.
        var list :List<String> = item.result.split(",")
        btn1.isChecked = list.contains(btn1.text.toString())
        btn2.isChecked = list.contains(btn2.text.toString())
        btn3.isChecked = list.contains(btn3.text.toString())
        btn4.isChecked = list.contains(btn4.text.toString())


        val checks = listOf(btn1,btn2,btn3,btn4)



        // Listeners are attached only after states are restored, so restoring never rewrites
        // result.
        setCheckListener(btn1, checks,item)
        setCheckListener(btn2, checks,item)
        setCheckListener(btn3, checks,item)
        setCheckListener(btn4, checks,item)
    }

    private fun setCheckListener(checkBox: CheckBox, checks: List<CheckBox>, item:SubjectBean){
        checkBox.setOnCheckedChangeListener{ buttonView, isChecked ->
            // type "1" allows a single answer: clear the result and uncheck the other boxes
            if (isChecked && "1" == item.type) {
                item.result = ""
                // Each box unchecked here fires its own listener with false, which filters its
                // label from the result that was just cleared.
                for (box in checks) {
                    if (box.id != buttonView.id) {
                        box.isChecked = false
                    }
                }
            }

            if (isChecked) {
                // Appending a comma and the label turns "" into ",A" and ",A" into ",A,B".
                item.result = item.result + "," + checkBox.text
            } else {
                // Only the entry equal to this label goes, so "流行" leaves ",流行摇滚" as it is.
                item.result = item.result.split(",")
                    .filter { it.isNotEmpty() && it != checkBox.text.toString() }
                    .joinToString("") { ",$it" }
            }
        }
    }

}
