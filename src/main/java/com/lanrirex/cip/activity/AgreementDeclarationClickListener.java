/*
 * Click handler for the agreement screen. A click on the agreement_back view closes the activity,
 * and clicks on any other view id are ignored.
 */
package com.lanrirex.cip.activity;

import android.view.View;

import com.lanrirex.cip.R;

class AgreementDeclarationClickListener
  implements View.OnClickListener
{
  final AgreementDeclarationActivity activity;

  AgreementDeclarationClickListener(AgreementDeclarationActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    switch (view.getId())
    {
    case R.id.agreement_back:
      this.activity.finish();
      break;
    default:
      break;
    }
  }
}
