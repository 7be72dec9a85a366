/*
 * Runs a started, unbound service that counts timer ticks. onCreate schedules a Timer whose
 * background task increments tickCount and posts it as a what=2 message to handler. The handler
 * runs on the looper of the thread that constructs the service and only reads the count. onDestroy
 * cancels the Timer and drops messages still queued for handler.
 */
package com.prirator.medical.zhengjiang.servers;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

public class IsHaveUserService extends Service
{
    private int tickCount = 0;//记录task的次数
    private Timer timer;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler()
    {

        @Override
        public void handleMessage(Message msg)
        {
            switch(msg.what)
            {
                case 2:
                    int count = (int) msg.obj;//count没用，仅作测试，count为tick已经tick次数

                    break;
                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        // The first tick comes 1000 ms after creation and then one every 60000 ms. For example,
        // ticks at 1 s, 61 s and 121 s leave tickCount at 3 just after two minutes.
        scheduleTick( 1000,  1000 * 60);
    }

    @Override
    public void onDestroy()
    {
        if (timer != null)
        {
            timer.cancel();
            timer = null;
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 定时发送计数消息
     */
    private void scheduleTick(int firstDelay, int repeatDelay)
    {
        timer = new Timer();
        TimerTask task = new TimerTask()
        {

            @Override
            public void run()
            {
                tickCount++;
                // obtain(handler) takes a pooled Message already aimed at handler. obj boxes
                // tickCount as an Integer, which the case 2 branch unboxes with its (int) cast.
                Message message = Message.obtain(handler);
                message.obj = tickCount;
                message.what = 2;
                handler.sendMessage(message);
            }
        };
        //schedule(task,delay,period)
        //task:被安排执行的任务.必须继承至抽象类TimerTask.所以实现在TimerTask的run方法.
        //timer.cancel 可取消执行
        //delay:执行前延时多少毫秒
        //period:前后两次调用的时间间隔
        timer.schedule(task, firstDelay, repeatDelay);

    }
}
