package com.lanrirex.cip.activity;

import android.view.View;

/**
 * Closes the agreement screen when its back view is clicked. Any other id is ignored.
 */
class AgreementDeclarationClickListener
  implements View.OnClickListener
{
  final AgreementDeclarationActivity activity;

  AgreementDeclarationClickListener(AgreementDeclarationActivity paramAgreementDeclarationActivity)
  {
    this.activity = paramAgreementDeclarationActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    switch (paramView.getId())
    {
    case 2131492944:
      this.activity.finish();
      break;
    default:
      break;
    }
  }
}
