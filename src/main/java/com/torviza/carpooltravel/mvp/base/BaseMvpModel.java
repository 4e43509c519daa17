package com.torviza.carpooltravel.mvp.base;

public abstract class BaseMvpModel<P extends BaseMvpPresenter,C> {
	
	public P presenter;

	/**
	 * Keeps the presenter that was passed in.
	 */
	public BaseMvpModel(P presenter) {
		this.presenter = presenter;
	}
	
	public abstract C getModel();

}
