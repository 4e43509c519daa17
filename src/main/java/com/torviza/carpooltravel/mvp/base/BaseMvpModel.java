/*
 * Model base that keeps its constructor-given presenter; subclasses supply data through getModel.
 */
package com.torviza.carpooltravel.mvp.base;

public abstract class BaseMvpModel<P extends BaseMvpPresenter,C> {
	
	public P presenter;

	public BaseMvpModel(P presenter) {
		this.presenter = presenter;
	}
	
	public abstract C getModel();

}
