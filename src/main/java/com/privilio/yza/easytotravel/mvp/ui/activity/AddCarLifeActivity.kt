/*
 * Screen for adding a car service record. It fills two linked four-column grids: a grid of
 * top-level categories and a grid of the children of the selected category. It then sends either
 * the chosen child or typed content, along with the address and the customer id, through the
 * presenter. onGetCategory fills the shared lists behind both adapters and preselects the first
 * item of each. Clicking a category refills the child grid, and clicking a child sets serviceId. A
 * location listener writes the current address into the address field.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.view.View
import android.support.v7.widget.RecyclerView
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import butterknife.BindView
import butterknife.OnClick
import com.afollestad.materialdialogs.MaterialDialog
import com.baidu.location.BDLocation
import com.privilio.yza.easytotravel.R
import com.privilio.yza.easytotravel.app.LocationHelper
import com.privilio.yza.easytotravel.app.utils.LoadingDialogHelper
import com.privilio.yza.easytotravel.di.component.DaggerAddCarLifeActivityComponent
import com.privilio.yza.easytotravel.di.module.AddCarLifeModule
import com.privilio.yza.easytotravel.mvp.contract.AddCarLifeContract
import com.privilio.yza.easytotravel.mvp.model.db.dao.UserInfoDao
import com.privilio.yza.easytotravel.mvp.model.entity.ServiceCategory
import com.privilio.yza.easytotravel.mvp.model.request.CarServiceReq
import com.privilio.easytotravel.mvp.presenter.AddCarLifePresenter
import com.privilio.yza.easytotravel.mvp.ui.adapter.MenuSelectAdapter
import com.privilio.yza.easytotravel.mvp.ui.widget.GridSpacingItemDecoration
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils

class AddCarLifeActivity : BaseActivity<AddCarLifePresenter>(), AddCarLifeContract.View {

    // Set by AddCarLifeActivity_ViewBinding (ButterKnife) when the layout is bound.
    @BindView(R.id.toolbar_right)
    lateinit var toolbar_right: RelativeLayout
    @BindView(R.id.iv_right)
    lateinit var iv_right: ImageView
    @BindView(R.id.rv_type)
    lateinit var rv_type: RecyclerView
    @BindView(R.id.rv_content)
    lateinit var rv_content: RecyclerView
    @BindView(R.id.et_address)
    lateinit var et_address: EditText
    @BindView(R.id.et_content)
    lateinit var et_content: EditText

    private lateinit var typeAdapter: MenuSelectAdapter
    private lateinit var contentAdapter: MenuSelectAdapter
    private lateinit var carServiceReq: CarServiceReq
    /**
     * A value of 0 means no child category is chosen. confirm accepts 0 only when content has been
     * typed, and typed content always forces it back to 0.
     */
    private var serviceId=0
    /**
     * Holds the top-level categories in the same order as the names in mContents, so a position in
     * the type grid indexes both lists.
     */
    private val contents= mutableListOf<ServiceCategory>()
    /**
     * Holds the children of the selected category in the same order as the names in mTypes, so a
     * position in the content grid indexes both lists.
     */
    private val types= mutableListOf<ServiceCategory>()

    private val mContents= mutableListOf<String>()
    private val mTypes= mutableListOf<String>()

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerAddCarLifeActivityComponent.builder()
            .appComponent(appComponent)
            .addCarLifeModule(AddCarLifeModule(this))
            .build()
            .inject(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        iv_right.visibility=View.VISIBLE
        iv_right.setImageResource(R.drawable.ic_ask)

        LocationHelper.getInstance().startLocation().setListener(object : LocationHelper.LocationListener{
            override fun onGetLocation(location: BDLocation) {
                // The located address only pre-fills the field, and the user can still edit it
                // before confirming.
                et_address.setText(location.addrStr)
            }

        })

        mPresenter?.getType()
        
        // The lists behind both adapters are changed in place and then followed by
        // notifyDataSetChanged, which keeps the grids in step with the lists.
        typeAdapter= MenuSelectAdapter(mContents)
        rv_type.layoutManager=GridLayoutManager(this,4)
        rv_type.addItemDecoration(GridSpacingItemDecoration(4,ArmsUtils.dip2px(this,10f),false))
        rv_type.adapter=typeAdapter
        typeAdapter.setOnItemClickListener {adapter, view, position ->
            typeAdapter.setSelectedPosition(position)
            // For example, clicking a category with children [A, B] shows A and B, selects A and
            // sets serviceId to A's id. If the category has no children, serviceId becomes 0, so
            // confirm then needs typed content.
            mTypes.clear()
            mTypes.addAll(contents[position].children.map { category -> category.name })
            contentAdapter.notifyDataSetChanged()
            types.clear()
            types.addAll(contents[position].children)
            if (types.isNotEmpty()){
                contentAdapter.setSelectedPosition(0)
                serviceId=types[0].car_service_category_id
            } else {
                serviceId=0
            }
        }

        contentAdapter= MenuSelectAdapter(mTypes)
        rv_content.layoutManager=GridLayoutManager(this,4)
        rv_content.addItemDecoration(GridSpacingItemDecoration(4,ArmsUtils.dip2px(this,10f),false))
        rv_content.adapter=contentAdapter
        contentAdapter.setOnItemClickListener { adapter, view, position ->
            contentAdapter.setSelectedPosition(position)
            // The position is valid for types because types was filled from the same children as
            // mTypes.
            serviceId=types[position].car_service_category_id
        }

        toolbar_right.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Shows a help dialog describing what a car service record is for.
                MaterialDialog.Builder(this@AddCarLifeActivity).title("车服务记录").content("主要是用于车主记录车辆在行使过程中对车辆进行的一系列服务操作，就相当一个备忘录，或者说是记事本的功能，记录着该车辆的点点滴滴").show()

            }

        })
    }

    override fun onGetCategory(data: List<ServiceCategory>) {
        // These calls append rather than replace, so delivering the categories a second time would
        // list them twice.
        contents.addAll(data)
        mContents.addAll(data.map { it.name })
        typeAdapter.notifyDataSetChanged()
        typeAdapter.setSelectedPosition(0)
        // This reads data[0], so an empty category list throws an index exception here.
        if (data[0].children.isNotEmpty()) {
            types.addAll(data[0].children)
            mTypes.addAll(data[0].children.map { childs -> childs.name })
            contentAdapter.notifyDataSetChanged()
            contentAdapter.setSelectedPosition(0)
            serviceId=types[0].car_service_category_id
        }
    }

    override fun addSuccess() {
        // RESULT_OK tells the launching screen that a record was added.
        setResult(Activity.RESULT_OK)
        finish()
    }

    @OnClick(R.id.btn_confirm)
    fun confirm(){
        // The request is rejected only when no child is selected and nothing is typed.
        if (serviceId==0 && et_content.text.toString().isEmpty()) {
            ArmsUtils.makeText(this,"请选择或者自定义服务内容")
            return
        }
        // custom content replaces the selected service category
        if (et_content.text.toString().isNotEmpty()) {
            serviceId=0
        }
        // The address text, the serviceId (which is 0 for custom content), the typed text and the
        // stored customer id go into one request.
        carServiceReq=CarServiceReq(et_address.text.toString(),serviceId,et_content.text.toString(),UserInfoDao.getUserInfo().cstmId)
        mPresenter?.addCarService(carServiceReq)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_add_car_life
    }

    override fun showLoading() {
        LoadingDialogHelper.reshow(this)
    }

    override fun hideLoading() {
        LoadingDialogHelper.dismissLoading()
    }

    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)

    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {
        finish()
    }
}
