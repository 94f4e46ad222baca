package unnamed;

/**
 * A Runnable that calls host.executePendingTransactions() when it runs.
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
