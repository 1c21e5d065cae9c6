package com.ixsalia.dcb.api.server;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.os.PowerManager;

import com.ixsalia.dcb.api.util.AppSettings;
import com.ixsalia.dcb.api.util.TextCodec;
import com.ixsalia.dcb.api.server.channel.PipelineInitializer;
import com.ixsalia.dcb.api.server.http.HttpRequestHandler;

import com.ixsalia.util.log.PrettyLogger;

import io.a.c.a.g;
import io.a.c.as;
import io.a.c.b.e;
import io.a.c.c_2;
import io.a.c.d_2;
import io.a.c.i;
import io.a.c.t;
import io.a.c.v;
import io.a.c.z;
import io.a.d.a.a.ag;
import io.a.d.a.a.y;
import io.a.f.b.u_2;
import io.b.i.a_2;

import java.net.InetSocketAddress;

public class ServerService extends Service {
    private PrettyLogger logger = new PrettyLogger(ServerService.class.getSimpleName());
    private io.a.a.d_2 tcpBootstrap = null, httpBootstrap = null;
    private as tcpBossGroup, tcpWorkerGroup, httpBossGroup, httpWorkerGroup;
    private d_2 tcpChannel, httpChannel;
    private PowerManager.WakeLock wakeLock;

	@Override
	public void onStart(Intent intent, int startId) { 
		// 注册一个Intent接收过滤器，优先级设置为最大值 
		IntentFilter intentFilter = new IntentFilter(Intent.ACTION_USER_PRESENT); 
		intentFilter.setPriority(Integer.MAX_VALUE);		 
		super.onStart(intent, startId); 
	} 

    @Override 
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand( intent, START_STICKY, startId); 
    }

    @Override 
	    public void onCreate() {
        AppSettings appSettings=new AppSettings(this);
        int tcpServerPort = TextCodec.toPort(appSettings.getPortSetting());
        startTcpServerAsync(tcpServerPort);
		logger.debug("server port: %d", TextCodec.toPort(appSettings.getPortSetting()));

        int httpServerPort = TextCodec.toHttpPort(appSettings.getPortSetting());
        startHttpServerAsync(httpServerPort);
        appSettings.close();
		// Hold a partial wake lock so the CPU keeps running while the servers are up
		PowerManager powerManager = (PowerManager)this.getSystemService(Context.POWER_SERVICE);
		wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "wakelock");
		wakeLock.acquire();
    }

    @Override 
	public void onDestroy() {
		close();
		stopForeground(true);
		wakeLock.release();
		super.onDestroy();
    }
    
    private void initTcpGroups() {
    	if(ServerState.handler==null){
            ServerState.handler = new g(u_2.bwL);
        }
        if(tcpBossGroup ==null) {
            tcpBossGroup=new e();
        }
        if(tcpWorkerGroup ==null) {
            tcpWorkerGroup=new e();
        }
    }
    
    private void initHttpGroups() {
    	if(httpBossGroup ==null) {
            httpBossGroup=new e();
        }
        if(httpWorkerGroup ==null) {
            httpWorkerGroup=new e();
        }
    }

    private void close() {
        if(tcpChannel!=null){
            tcpChannel.Po();
            tcpChannel=null;
        }
        if(ServerState.handler!=null) {
            ServerState.handler.RI();
            ServerState.handler = null;
        }
        tcpBootstrap =null;
        if(tcpBossGroup !=null) tcpBossGroup.TW();
        if(tcpWorkerGroup !=null) tcpWorkerGroup.TW();
        
        if(httpChannel!=null){
        	httpChannel.Po();
            httpChannel=null;
        }
        httpBootstrap =null;
        if(httpBossGroup !=null) httpBossGroup.TW();
        if(httpWorkerGroup !=null)httpWorkerGroup.TW();
    }
	
	private i startTcpServer(InetSocketAddress address) {

		i future = null;
		
        try {
        	initTcpGroups();
        	tcpBootstrap = new io.a.a.d_2();
			tcpBootstrap
                .a(tcpBossGroup, tcpWorkerGroup)
                .K(io.a.c.c.a.a_2.class)
			    .a(v.bkc, 1024)
                .a(v.bjZ, 5 * 1024)
			    .a(v.bjY, 5 * 1024)
			    .a(v.bjR, 128 << 10)      //128K
			    .a(v.bjS, 64 << 10)       //64K
			    .a(v.bjM, c_2.bjy)
			    .a(v.bjL, io.a.b.v.bit)
			    .a(v.bkj, true)
			    .a(v.bka, true)
			    .b(v.bjL, io.a.b.v.bit)
			    .b(new io.a.d.b.b_2(io.a.d.b.a_2.INFO))
			    .b(new PipelineInitializer(this));
			future = tcpBootstrap.a(address).Qs();
			tcpChannel=future.PP();
        } catch (Exception e) {
        	close();
        }
        
        return future;
    }
	
	 private i startHttpServer(InetSocketAddress address) {

		i future = null;

		try {
			initHttpGroups();
			httpBootstrap = new io.a.a.d_2();
			httpBootstrap
		        .a(httpBossGroup, httpWorkerGroup)
		        .K(io.a.c.c.a.a_2.class)
		        .b(new io.a.d.b.b_2(io.a.d.b.a_2.INFO))
		        .b(new t() {
		        	@Override
		        	protected void a(d_2 ch) throws Exception
		            {
		                z pipeline = ch.Pk();
		                pipeline.b(new ag());
		                pipeline.b(new y(1048576));
		                pipeline.b(new io.a.d.d.c_2());
                        pipeline.b(new HttpRequestHandler());
		            }
		        });
			future = httpBootstrap.a(address).Qs();
			httpChannel=future.PP();
		} catch (Exception e) {
			close();
		}

		return future;
	 }

	private void startHttpServerAsync(final int port) {
		a_2.WG().p(()-> {
            i future = null;
            try {
                future = startHttpServer(new InetSocketAddress(port));
                if (future != null) {
                    Runtime.getRuntime().addShutdownHook(new Thread() {
                        @Override
                        public void run() {
                            close();
                        }
                    });
                    future.PP().Ps().Qs();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
	}

    private void startTcpServerAsync(final int port) {
        a_2.WG().p(()-> {
        i future = null;
		try {
			future = startTcpServer(new InetSocketAddress(port));
			if (future != null) {
				Runtime.getRuntime().addShutdownHook(new Thread() {
					@Override
					public void run() {
						close();
					}
				});
				future.PP().Ps().Qs();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
        });
    }

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

}
