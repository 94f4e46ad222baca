package unnamed;

/**
 * A Runnable that calls host.performAction() when it is posted or run.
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
		host.performAction();
	}
}
