package unnamed;

/**
 * Runs AsyncTask work on one worker thread: tasks go onto mInput, the worker executes them in order
 * and moves them to mOutput, and poll, scheduled through AsyncCallbacks, calls complete on them.
 * Without support, execute runs and completes each task inline.
 */
public class AsyncTaskRunner extends haxe.lang.HxObject
{
	/**
	 * Reflection-only constructor: every field keeps its default and no worker thread is started.
	 */
	public AsyncTaskRunner(final haxe.lang.EmptyObject empty)
	{
	}
	
	
	public AsyncTaskRunner()
	{
		unnamed.AsyncTaskRunner.__hx_ctor_com_torvatro_shared_util_AsyncTaskRunner(this);
	}
	
	
	public static  java.lang.Object __hx_create(haxe.root.Array arr)
	{
		return new unnamed.AsyncTaskRunner();
	}
	
	
	public static  java.lang.Object __hx_createEmpty()
	{
		return new unnamed.AsyncTaskRunner(haxe.lang.EmptyObject.EMPTY);
	}
	
	
	/**
	 * Returns early when unsupported, so both deques stay null and no thread is created; execute
	 * then takes its inline path as long as isSupported stays false.
	 */
	public static  void __hx_ctor_com_torvatro_shared_util_AsyncTaskRunner(final unnamed.AsyncTaskRunner runner)
	{
		if (! ( unnamed.AsyncTaskRunner.isSupported() )) 
		{
			return;
		}
		
		// Both deques are created before the worker thread starts, because process blocks on
		// mInput at once and later writes to mOutput.
		runner.mInput = new haxe.java.vm.Deque<unnamed.AsyncTask>();
		runner.mOutput = new haxe.java.vm.Deque<unnamed.AsyncTask>();
		
		// create a new Haxe thread.
		haxe.java.vm.Thread.create(new haxe.lang.Closure(runner, "process"));
		
		// -1 means no poll is pending; the first execute schedules one.
		runner.mPoller = -1;
	}
	
	
	/**
	 * 0.025 seconds is 25 ms between polls; execute and poll pass the literal 0.025, so changing
	 * this field alone changes no timing.
	 */
	public static  double POLLING_INTERVAL_SECONDS = ( ( double ) ( 0.025 ) );
	
	public static  unnamed.AsyncTaskRunner gInst;
	
	public static  boolean gIsSupported;
	
	/**
	 * Creates the shared instance on first use. gIsSupported is cleared just before, so the
	 * instance built here takes the unsupported path.
	 */
	public static  unnamed.AsyncTaskRunner get()
	{
		if (( unnamed.AsyncTaskRunner.gInst == null )) 
		{
			unnamed.AsyncTaskRunner.gIsSupported = false;
			unnamed.AsyncTaskRunner.gInst = new unnamed.AsyncTaskRunner();
		}
		
		return unnamed.AsyncTaskRunner.gInst;
	}
	
	
	public static  boolean isSupported()
	{
		return ( unnamed.AsyncTaskRunner.gIsSupported != false );
	}
	
	
	public  haxe.java.vm.Deque<unnamed.AsyncTask> mInput;
	
	public  haxe.java.vm.Deque<unnamed.AsyncTask> mOutput;
	
	/**
	 * Tasks handed to the worker and not yet completed; poll keeps rescheduling itself while this
	 * is above zero.
	 */
	public  int mQueuedCount;
	
	/**
	 * Handle returned by callBackLater for the pending poll, or -1 when none is pending.
	 */
	public  int mPoller;
	
	/**
	 * Worker loop that never returns. pop(true) waits for the next task, so tasks run one at a
	 * time in queue order.
	 */
	public  void process()
	{
		while (true)
		{
			unnamed.AsyncTask task = ( (unnamed.AsyncTask) (this.mInput.pop(true) ));
			
			// execute the Task
			// This executes on the worker thread.
			task.execute();
			
			// put the executed Task on the output Deque, to be harvested
			// by poll.
			this.mOutput.add(task);
		}
	}
	
	
	/**
	 * Null tasks are ignored. Otherwise complete always follows execute, either in a later poll or
	 * straight away when unsupported.
	 */
	public  void execute(final unnamed.AsyncTask task)
	{
		if (( task == null )) 
		{
			return;
		}
		
		if (unnamed.AsyncTaskRunner.isSupported()) 
		{
			// Put the Task on the input Deque immediately...
			this.mInput.add(task);
			// Incremented here and decremented in poll, so polling stops only after every queued
			// task has been completed.
			++ this.mQueuedCount;
			
			// and ensure we are polling...
			if (( this.mPoller == -1 )) 
			{
				this.mPoller = unnamed.AsyncCallbacks.callBackLater(new haxe.lang.Closure(this, "poll"), 0.025, null);
			}
		}
		 else 
		{
			// There is no dedicated thread in this case, so simply run and
			// complete the task directly.
			task.execute();
			task.complete();
		}
	}
	
	
	/**
	 * pop(false) does not wait and gives null once mOutput is empty, ending the loop. E.g. with 5
	 * queued and 3 finished, the count drops to 2 and another poll is scheduled 25 ms later.
	 */
	public  void poll()
	{
		while (true)
		{
			unnamed.AsyncTask task = ( (unnamed.AsyncTask) (this.mOutput.pop(false) ));
			
			if (( task == null )) 
			{
				break;
			}
			
			// Harvest and complete the result.
			// At this point, the Task should have already been executed.
			task.complete();
			-- this.mQueuedCount;
		}
		
		if (( this.mQueuedCount > 0 )) 
		{
			// Schedule the next poll, if there is more work to be done.
			this.mPoller = unnamed.AsyncCallbacks.callBackLater(new haxe.lang.Closure(this, "poll"), 0.025, null);
		}
		 else 
		{
			// Done for now.
			this.mPoller = -1;
		}
	}
	
	
	/**
	 * Haxe reflection lookup by field name; names not listed fall through to HxObject.
	 */
	@Override public  java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch (field)
		{
			case "mQueuedCount":
			{
				return this.mQueuedCount;
			}
			
			
			case "execute":
			{
				return new haxe.lang.Closure(this, "execute");
			}
			
			
			case "mInput":
			{
				return this.mInput;
			}
			
			
			case "process":
			{
				return new haxe.lang.Closure(this, "process");
			}
			
			
			case "poll":
			{
				return new haxe.lang.Closure(this, "poll");
			}
			
			
			case "mOutput":
			{
				return this.mOutput;
			}
			
			
			case "mPoller":
			{
				return this.mPoller;
			}
			
			
			default:
			{
				break;
			}
			
		}
		
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	
	/**
	 * Numeric reflection path; the int fields are widened to double.
	 */
	@Override public  double __hx_getField_f(java.lang.String field, boolean throwErrors, boolean handleProperties)
	{
		switch (field)
		{
			case "mPoller":
			{
				return ( ( double ) ( this.mPoller ) );
			}
			
			
			case "mQueuedCount":
			{
				return ( ( double ) ( this.mQueuedCount ) );
			}
			
			
			default:
			{
				break;
			}
			
		}
		
		return super.__hx_getField_f(field, throwErrors, handleProperties);
	}
	
	
	@Override public  java.lang.Object __hx_invokeField(java.lang.String field, haxe.root.Array dynargs)
	{
		switch (field)
		{
			case "execute":
			{
				this.execute(( (unnamed.AsyncTask) (dynargs.__get(0)) ));
				return null;
			}
			
			
			case "process":
			{
				this.process();
				return null;
			}
			
			
			case "poll":
			{
				this.poll();
				return null;
			}
			
			
			default:
			{
				break;
			}
			
		}
		
		return super.__hx_invokeField(field, dynargs);
	}
	
	
	@Override public  java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean throwErrors)
	{
		switch (field)
		{
			case "mQueuedCount":
			{
				this.mQueuedCount = haxe.lang.Runtime.toInt(value);
				return value;
			}
			
			
			case "mInput":
			{
				this.mInput = ( (haxe.java.vm.Deque) (value) );
				return value;
			}
			
			
			case "mOutput":
			{
				this.mOutput = ( (haxe.java.vm.Deque) (value) );
				return value;
			}
			
			
			case "mPoller":
			{
				this.mPoller = haxe.lang.Runtime.toInt(value);
				return value;
			}
			
			
			default:
			{
				break;
			}
			
		}
		
		return super.__hx_setField(field, value, throwErrors);
	}
	
	
	@Override public  double __hx_setField_f(java.lang.String field, double value, boolean throwErrors)
	{
		switch (field)
		{
			case "mPoller":
			{
				this.mPoller = ( ( int ) ( value ) );
				return value;
			}
			
			
			case "mQueuedCount":
			{
				this.mQueuedCount = ( ( int ) ( value ) );
				return value;
			}
			
			
			default:
			{
				break;
			}
			
		}
		
		return super.__hx_setField_f(field, value, throwErrors);
	}
	
	
	/**
	 * Lists only the data fields, not the methods.
	 */
	@Override public  void __hx_getFields(haxe.root.Array<java.lang.String> baseArr)
	{
		baseArr.push("mQueuedCount");
		baseArr.push("mPoller");
		baseArr.push("mOutput");
		baseArr.push("mInput");
		super.__hx_getFields(baseArr);
	}
	
	
}
