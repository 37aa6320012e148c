/*
 * Shows a complaint form for one news item, reading the name, time and news id from the launching
 * Intent and asking the model for the list of complaint reasons. The model answers through
 * onGetListSuccess, which builds one checkable row per reason, and through onReportSuccess once a
 * submission succeeds. Each row keeps its Complaint in the view tag, and a row click unchecks
 * every row before checking itself. The commit button is enabled only while the text box holds
 * non-blank text, and it submits that text with the category of the first checked row.
 */
package com.fenbenex.stockstarnews.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaeger.library.StatusBarUtil;
import com.fenbenex.stockstarnews.R;
import com.fenbenex.stockstarnews.bean.Complaint;
import com.fenbenex.stockstarnews.model.impl.ComplaintModelImpl;
import com.fenbenex.stockstarnews.model.listener.OnComplainSuccessListener;
import com.fenbenex.stockstarnews.utils.ToastUtils;

import java.util.List;

public class ComplaintActivity extends BaseActivity implements OnComplainSuccessListener{
	private TextView mTxtName,mTxtTime;
	private Button mBtnCommit;
	private LinearLayout container;
	private EditText editText;
	private String newsId;
	private ComplaintModelImpl model;
	private TextWatcher txtwatcher=new TextWatcher() {
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			
		}
		
		@Override
		public void afterTextChanged(Editable s) {
			// Runs after every edit, so typing only spaces keeps the button disabled.
			mBtnCommit.setEnabled(isEnabled());
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_complaint);
		StatusBarUtil.setColor(this, getResources().getColor(R.color.color_4293ee),0);
		getSupportActionBar().setTitle("投诉");
		mTxtName=(TextView) findViewById(R.id.text_name);
		mTxtTime=(TextView) findViewById(R.id.text_time);
		container=(LinearLayout) findViewById(R.id.container);
		editText=(EditText) findViewById(R.id.edittext);
		mBtnCommit=(Button) findViewById(R.id.button_commit);
		editText.addTextChangedListener(txtwatcher);
		String name=getIntent().getStringExtra("name");
		String time=getIntent().getStringExtra("time");
		newsId=getIntent().getStringExtra("news_id");
		mTxtName.setText(name);
		mTxtTime.setText(time);
		// Starts disabled because the text box starts empty; the watcher turns it on.
		mBtnCommit.setEnabled(false);
		mBtnCommit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				getCheckedItem();
			}
		});
		model=new ComplaintModelImpl(this);
		// The reasons arrive later through onGetListSuccess, which fills container.
		model.getList();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Passes the destroy event on to the model.
		model.onDestroy();
	}
	private void setAllUnChecked(){
		for (int i = 0; i < container.getChildCount(); i++) {
			// Each child is taken to be a row from onGetListSuccess, with the check icon as its
			// first child and a Complaint as its tag.
			LinearLayout child=(LinearLayout) container.getChildAt(i);
			((ImageView)child.getChildAt(0)).setImageResource(R.drawable.icon_favorite_unchecked);
			Complaint item=(Complaint)child.getTag();
			item.isChecked=false;
			child.setTag(item);
		}
	}
	/**
	 * 获取选中项目
	 */
	private void getCheckedItem(){
		for (int i = 0; i < container.getChildCount(); i++) {
			LinearLayout child=(LinearLayout) container.getChildAt(i);
			Complaint item=(Complaint)child.getTag();
			// Only the first checked row is sent; if none is checked, nothing is submitted.
			if(item.isChecked){
				model.submit(editText.getText().toString(), item.category, newsId);
				break;
			}
		}
	}
	/**
	 * 判断提交按钮是否可点击
	 */
	private boolean isEnabled(){
		// trim makes whitespace-only input count as empty.
		return  (!editText.getText().toString().trim().equals("")) ;
		
	}
	
	@Override
	public void onGetListSuccess(List<Complaint> list) {
		if(list!=null){
			for (int i = 0; i < list.size(); i++) {
				final Complaint item=list.get(i);
				// Inflated without a parent and added to container below.
				final View view=LayoutInflater.from(this).inflate(R.layout.view_complaint, null);
				final ImageView img=(ImageView) view.findViewById(R.id.img_check);
				TextView name=(TextView) view.findViewById(R.id.text_reason);
				name.setText(item.name);
				item.isChecked=false;
				// Preselects the first reason, so a non-empty list always gives submit a category.
				if(i==0){
					item.isChecked=true;
					img.setImageResource(R.drawable.icon_favorite_checked);
				}
				view.setTag(item);
				container.addView(view);
				view.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Clears every row's icon and flag first, leaving this row as the only
						// checked one.
						setAllUnChecked();
						img.setImageResource(R.drawable.icon_favorite_checked);
						item.isChecked = true;
						view.setTag(item);
					}
				});
			}
		}
	}
	@Override
	public void onReportSuccess() {
		ToastUtils.showText("提交成功");
		// Closes the screen right after the toast.
		finish();
		
	}
}
