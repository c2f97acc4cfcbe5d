package com.renravan.android.activity;

import android.view.View;
import android.widget.Toast;

import com.renravan.android.sql.BabyTestData;
import com.renravan.android.sql.DataBabyTestDataDao;

/**
 * Checks the four entries (birth height 25-70 cm, height now from the birth height up to 150 cm,
 * birth weight over 1 up to 7 kg, weight now over 1 and under 50 kg) and stores them in
 * BABYTESTDATA under the baby's id, weights in grams.
 */
final class ReferClickListener implements View.OnClickListener {
	final BabyTestHW owner;

	ReferClickListener(BabyTestHW activity) {
		this.owner = activity;
	}

	@Override
	public void onClick(View v) {
		owner.ageText = owner.heightBirthInput.getText().toString().trim();
		owner.weightText = owner.weightBirthInput.getText().toString().trim();
		owner.heightText = owner.heightActionInput.getText().toString().trim();
		owner.headText = owner.weightActionInput.getText().toString().trim();
		try {
			if (owner.isAgeOutOfRange() || owner.isHeightOutOfRange() || owner.isWeightOutOfRange()
					|| owner.isHeadOutOfRange()) {
				Toast.makeText(owner, "请填写正确的身高体重", Toast.LENGTH_SHORT).show();
				return;
			}
		} catch (NumberFormatException e) {
			Toast.makeText(owner, "请填写正确的身高体重", Toast.LENGTH_SHORT).show();
			return;
		}
		BabyTestData data = owner.babyTestData != null ? owner.babyTestData : new BabyTestData();
		data.setDid(owner.babyData.getBagbyid());
		data.setHeightbirth(Long.parseLong(owner.ageText));
		data.setWeightbirth((long) (Float.parseFloat(owner.weightText) * 1000));
		data.setHeightaction(Long.parseLong(owner.heightText));
		data.setWeightaction((long) (Float.parseFloat(owner.headText) * 1000));
		new DataBabyTestDataDao(owner.getApplicationContext()).updata(data);
		Toast.makeText(owner, "保存成功", Toast.LENGTH_SHORT).show();
		owner.finish();
	}
}
