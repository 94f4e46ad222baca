package unnamed;

/**
 * A Runnable that calls host.executePendingTransactions() when it is posted or run.
 */
class ActionRunner implements Runnable
{
	final ActionHost host;

	ActionRunner(ActionHost actionHost)
	{
		host = actionHost;
	}

	@Override
	public void run()
	{
		host.executePendingTransactions();
	}
}
