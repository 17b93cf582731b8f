package app.purchase;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.dialog.BaseDialogFragment;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Base for the purchase dialog that lazily builds its component holder and injects fields once, on
 * first attach, before views are created.
 */
public abstract class InjectedFragment extends BaseDialogFragment implements GeneratedComponentManagerHolder
{

	public volatile FragmentComponentManager componentManager;
	public FragmentContextWrapper componentContext;
	public boolean needsContextFix = false;
	public final Object lock = new Object();
	public boolean injected = false;

    // --- Component Management ---

    @Override
	public final FragmentComponentManager componentManager()
	{

		// Double-checked locking; componentManager is volatile so a second thread never sees a
		// half-built holder.
		if ( componentManager == null )
		{
			synchronized ( lock )
			{
				if ( componentManager == null )
				{
					componentManager = new FragmentComponentManager( this );
				}
			}
		}

		return componentManager;
	}

	@Override
	public final Object generatedComponent()
	{
		return componentManager().generatedComponent();
	}

    // --- Context Management ---

    @Override
	public final Context getContext()
	{

		// Before attach there is no base context, so null is returned unless the flag set in
		// ensureComponentContext asks for the wrapped one.
		if ( super.getContext() == null && !needsContextFix )
		{
			return null;
		}

		ensureComponentContext();
		return componentContext;
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
	{

		return DefaultViewModelFactories.getFragmentFactory( this, super.getDefaultViewModelProviderFactory() );
	}

    // --- Lifecycle Callbacks ---

    @Override

	public final void onAttach( final Context context )
	{

		super.onAttach( context );
		ensureComponentContext();
		// Both onAttach overloads can run for one attach; the flag keeps injection to a single
		// call.
		if ( !injected )
		{
			injected = true;
			((FragmentInjector) generatedComponent()).inject( (PurchaseDialogFragment) this);
		}
	}

	@Override

	public final void onAttach( final Activity activity )
	{

		super.onAttach( activity );
		final FragmentContextWrapper componentContextLocal = componentContext;
		// A fragment reattached to a different activity would keep a wrapper over the old one, so
		// that case is rejected here.
		Preconditions.checkState(
			componentContextLocal == null || FragmentComponentManager.findActivity( componentContextLocal ) == activity,
			"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		ensureComponentContext();
		if ( !injected )
		{
			injected = true;
			((FragmentInjector) generatedComponent()).inject( (PurchaseDialogFragment) this);
		}
	}

	@Override
	public final LayoutInflater onGetLayoutInflater( final Bundle savedInstanceState )
	{
		final LayoutInflater inflater = super.onGetLayoutInflater( savedInstanceState );
		// Inflated views get the wrapped context so they resolve through this fragment's
		// component.
		return inflater.cloneInContext( new FragmentContextWrapper( inflater, this ) );
	}

    // --- Context Setup Logic ---

	// Creates the wrapped component context once and reads the get-context flag.
	public final void ensureComponentContext()
	{

		// Built once; later attaches reuse the first wrapper, which is why onAttach(Activity)
		// checks it still matches.
		if ( componentContext == null )
		{
			Context superContext = super.getContext();
			componentContext = ( new FragmentContextWrapper(superContext, this) );
			needsContextFix = ( FragmentGetContextFix.isFragmentGetContextFixDisabled( super.getContext() ) );
		}
	}
}
