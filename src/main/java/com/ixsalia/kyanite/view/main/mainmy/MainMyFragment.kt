/*
 * Provides a fragment whose view offers three actions: open AboutActivity, check for an app
 * upgrade, and log out. createView inflates the layout once and returns that same view on later
 * calls. initView then wires the listeners onto the fragment's view, so it depends on that view
 * already existing. Logging out clears the login flag of the session user in Realm, drops
 * App.instance.loginUser, finishes the host activity and passes LoginActivity to jump.
 */
package com.ixsalia.kyanite.view.main.mainmy

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import com.ixsalia.kyanite.R
import com.ixsalia.kyanite.api.ApiEndpoints
import com.ixsalia.kyanite.base.App
import com.ixsalia.kyanite.base.BaseFragment
import com.ixsalia.kyanite.entity.LoginUserInfo
import com.ixsalia.kyanite.utils.realm.RealmHelper
import com.ixsalia.kyanite.utils.ToastUtils
import com.ixsalia.kyanite.utils.jump
import com.ixsalia.kyanite.utils.onClick
import com.ixsalia.kyanite.version.UpgradeChecker
import com.ixsalia.kyanite.view.login.LoginActivity

/**
 * A [BaseFragment] subclass.
 */
class MainMyFragment : BaseFragment<MainMyContract.View,MainMyPresenter>(),MainMyContract.View {

    override var mPresenter: MainMyPresenter =MainMyPresenter()

    companion object {
        fun newInstance(): MainMyFragment {
            var args = Bundle()
            var fragment = MainMyFragment()
            fragment.arguments = args
            return fragment

        }
    }

    override fun showMsg(res: Int) {
    }

    override fun initData() {

    }

    override fun hideLoadMoreView() {
    }

    override fun hideRefreshView() {
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // mainLayout is kept across calls, so a recreated view reuses the first inflation;
        // container must be non-null on that first call or the !! throws.
        if(mainLayout == null){
            mainLayout = inflateView(R.layout.fragment_main_my,container!!)
        }
        return mainLayout!!
    }

    override fun initView() {
        view!!.findViewById<LinearLayout>(R.id.about).setOnClickListener{
            val intent = Intent(getFragmentActivity(), AboutActivity::class.java)
            this.startActivity(intent)
        }
        view!!.findViewById<LinearLayout>(R.id.update).setOnClickListener{
            val upgradeChecker = UpgradeChecker(this.activity,ApiEndpoints.checkApkUrl)
            // The finish callback shows the no-new-version toast.
            upgradeChecker.setOnFinish(Runnable {
                ToastUtils.show(R.string.pos_upgrade_no_new_version)
            })
            upgradeChecker.checkUpdate()
        }
        onClick(view!!.findViewById<Button>(R.id.logOut)){
            getFragmentActivity()?.let {
                RealmHelper.get(it).use {
                    val id = App.instance.session.userId
                    // Matches the session's user id with isLogin true; if no row matches,
                    // findFirst gives null and the transaction commits with no change.
                    val where = this.where(LoginUserInfo::class.java)
                            .equalTo("id",id)
                            .equalTo("isLogin",true)
                    val result = where.findFirst()
                    beginTransaction()
                    result?.isLogin = false
                    commitTransaction()
                    close()
                }
                App.instance.loginUser = null
                activity?.run {
                    finish()
                }
                if (activity != null) {
                    activity!!.jump (LoginActivity::class.java)
                }
            }
        }
    }

    override fun onNetworkLazyLoad() {
    }


}
