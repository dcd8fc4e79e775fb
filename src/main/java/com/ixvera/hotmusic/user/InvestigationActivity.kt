/*
 * Loads questionnaire questions for a logged-in user into a list adapter and posts the collected
 * answers back. On start it binds the adapter and requests the questions; each SubjectBean carries
 * a question and a result that the list fills as the user chooses. Submitting first checks that
 * every item has a result, then serializes question and answer pairs to JSON and posts them,
 * finishing the screen on success. Both network callbacks return early if the activity is already
 * finishing.
 */
package com.ixvera.hotmusic.user

import android.view.View
import com.alibaba.fastjson.JSON
import com.ixvera.hotmusic.UserRequestApi
import com.ixvera.hotmusic.base.BaseActivity
import com.ixvera.hotmusic.base.manager.AccountManger
import com.ixvera.hotmusic.user.adapter.InvestigationAdapter
import com.ixvera.hotmusic.user.bean.SubjectBean
import com.ixvera.hotmusic.user.databinding.ActivityInvestigationBinding
import com.ixvera.network.ProRequest
import com.ixvera.network.bean.BaseBean
import com.ixvera.network.noHttp.core.ICallback

/**
 * 问卷调查
 */
class InvestigationActivity : BaseActivity<ActivityInvestigationBinding?>() {

    /**
     * Created on first access in initViewsAndEvents, so the adapter is bound to the list before
     * any questions arrive.
     */
    private val listAdapter: InvestigationAdapter by lazy {
        InvestigationAdapter()
    }

    override fun initViewsAndEvents() {
        initTitle("问卷调查")
        binding!!.rvContent.adapter = listAdapter
        binding!!.tvSubmit.setOnClickListener(this)
        getQuestionnaireQuestion()
    }

    override fun onClickEvent(view: View?) {
        if (view?.id == R.id.tv_submit) {
            submitQuestionnaire()
        }
    }

    /**
     * 提交问卷
     */
    private fun submitQuestionnaire() {
        // Stops at the first unanswered item and names it counting from one, so index 2 produces
        // "第3题未选择". With an empty list the loop passes and an empty array is sent.
        for (index in listAdapter.data.indices) {
            if (listAdapter.data[index].result.isEmpty()) {
                showToast("第${index + 1}题未选择")
                return
            }
        }
        // Each answer becomes a map with question and answer keys, so the parameter is a JSON
        // array of such objects in list order.
        val listAnswer = ArrayList<HashMap<String, String>>()
        for (index in listAdapter.data.indices) {
            val map: HashMap<String, String> = HashMap<String, String>()
            map["question"] = listAdapter.data[index].question
            map["answer"] = listAdapter.data[index].result
            listAnswer.add(map)
        }
        ProRequest.get(mActivity!!)
            .setUrl(UserRequestApi.getUrl("/api/m7440/66c2e81f59b1b"))
            .addParam("answer", JSON.toJSONString(listAnswer))
            .build().postAsync(true, object : ICallback<BaseBean<List<SubjectBean>>> {
                override fun onSuccess(data: BaseBean<List<SubjectBean>>?) {
                    // The reply can arrive after the user has left; returning here avoids a toast
                    // and a finish call on a closing activity.
                    if (isFinishing) {
                        return
                    }
                    if (data != null && data.isSucc) {
                        showToast("提交成功")
                        finish()
                    }
                }

                override fun onFail(errorCode: Int, errorMsg: String) {

                }
            })
    }

    /**
     * 获取问卷问题
     */
    private fun getQuestionnaireQuestion() {
        // Without a login no request is made, the list stays empty, and a later submit posts an
        // empty answer list.
        if (!AccountManger.getInstance().isLogin) {
            return
        }
        ProRequest.get(mActivity!!)
            .setUrl(UserRequestApi.getUrl("/api/m7440/66c2c21a639e8"))
            .build().postAsync(object : ICallback<BaseBean<List<SubjectBean>>> {
                override fun onSuccess(data: BaseBean<List<SubjectBean>>?) {
                    if (isFinishing) {
                        return
                    }
                    if (data != null && data.isSucc) {
                        // data.data is asserted non-null, so a success reply that carries no list
                        // throws here.
                        listAdapter.addNewData(data.data!!)
                    }
                }

                override fun onFail(errorCode: Int, errorMsg: String) {

                }
            })
    }
}
