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

import io.netty.bootstrap.ServerBootstrap;
import io.netty.buffer.PooledByteBufAllocator;
import io.netty.channel.AdaptiveRecvByteBufAllocator;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.group.DefaultChannelGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.http.HttpObjectAggregator;
import io.netty.handler.codec.http.HttpServerCodec;
import io.netty.handler.logging.LogLevel;
import io.netty.handler.logging.LoggingHandler;
import io.netty.handler.stream.ChunkedWriteHandler;
import io.netty.util.concurrent.GlobalEventExecutor;
import io.reactivex.schedulers.Schedulers;

import java.net.InetAddress;
import java.net.InetSocketAddress;

public class ServerService extends Service {
    private PrettyLogger logger = new PrettyLogger(ServerService.class.getSimpleName());
    private ServerBootstrap tcpBootstrap = null, httpBootstrap = null;
    private EventLoopGroup tcpBossGroup, tcpWorkerGroup, httpBossGroup, httpWorkerGroup;
    private Channel tcpChannel, httpChannel;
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
            ServerState.handler = new DefaultChannelGroup(GlobalEventExecutor.INSTANCE);
        }
        if(tcpBossGroup ==null) {
            tcpBossGroup=new NioEventLoopGroup();
        }
        if(tcpWorkerGroup ==null) {
            tcpWorkerGroup=new NioEventLoopGroup();
        }
    }
    
    private void initHttpGroups() {
    	if(httpBossGroup ==null) {
            httpBossGroup=new NioEventLoopGroup();
        }
        if(httpWorkerGroup ==null) {
            httpWorkerGroup=new NioEventLoopGroup();
        }
    }

    private void close() {
        if(tcpChannel!=null){
            tcpChannel.close();
            tcpChannel=null;
        }
        if(ServerState.handler!=null) {
            ServerState.handler.close();
            ServerState.handler = null;
        }
        tcpBootstrap =null;
        if(tcpBossGroup !=null) tcpBossGroup.shutdownGracefully();
        if(tcpWorkerGroup !=null) tcpWorkerGroup.shutdownGracefully();
        
        if(httpChannel!=null){
        	httpChannel.close();
            httpChannel=null;
        }
        httpBootstrap =null;
        if(httpBossGroup !=null) httpBossGroup.shutdownGracefully();
        if(httpWorkerGroup !=null)httpWorkerGroup.shutdownGracefully();
    }
	
	private ChannelFuture startTcpServer(InetSocketAddress address) {

		ChannelFuture future = null;
		
        try {
        	initTcpGroups();
        	tcpBootstrap = new ServerBootstrap();
			tcpBootstrap
                .group(tcpBossGroup, tcpWorkerGroup)
                .channel(NioServerSocketChannel.class)
			    .option(ChannelOption.SO_BACKLOG, 1024)
                .option(ChannelOption.SO_RCVBUF, 5 * 1024)
			    .option(ChannelOption.SO_SNDBUF, 5 * 1024)
			    .option(ChannelOption.WRITE_BUFFER_HIGH_WATER_MARK, 128 << 10)      //128K
			    .option(ChannelOption.WRITE_BUFFER_LOW_WATER_MARK, 64 << 10)       //64K
			    .option(ChannelOption.RCVBUF_ALLOCATOR, AdaptiveRecvByteBufAllocator.DEFAULT)
			    .option(ChannelOption.ALLOCATOR, PooledByteBufAllocator.DEFAULT)
			    .childOption(ChannelOption.TCP_NODELAY, true)
			    .option(ChannelOption.SO_REUSEADDR, true)
			    .childOption(ChannelOption.ALLOCATOR, PooledByteBufAllocator.DEFAULT)
			    .handler(new LoggingHandler(LogLevel.INFO))
			    .childHandler(new PipelineInitializer(this));
			future = tcpBootstrap.bind(address).sync();
			tcpChannel=future.channel();
        } catch (Exception e) {
        	close();
        }
        
        return future;
    }
	
	 private ChannelFuture startHttpServer(InetSocketAddress address) {

		ChannelFuture future = null;

		try {
			initHttpGroups();
			httpBootstrap = new ServerBootstrap();
			httpBootstrap
		        .group(httpBossGroup, httpWorkerGroup)
		        .channel(NioServerSocketChannel.class)
		        .handler(new LoggingHandler(LogLevel.INFO))
		        .childHandler(new ChannelInitializer() {
		        	@Override
		        	protected void initChannel(Channel ch) throws Exception
		            {
		                ChannelPipeline pipeline = ch.pipeline();
		                pipeline.addLast(new HttpServerCodec());
		                pipeline.addLast(new HttpObjectAggregator(1048576));
		                pipeline.addLast(new ChunkedWriteHandler());
                        pipeline.addLast(new HttpRequestHandler());
		            }
		        });
			future = httpBootstrap.bind(address).sync();
			httpChannel=future.channel();
		} catch (Exception e) {
			httpBootstrap =null;
			if(httpBossGroup !=null) httpBossGroup.shutdownGracefully();
			if(httpWorkerGroup !=null) httpWorkerGroup.shutdownGracefully();
		}

		return future;
	 }

	private void startHttpServerAsync(final int port) {
		Schedulers.io().scheduleDirect(()-> {
            ChannelFuture future = null;
            try {
                future = startHttpServer(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
                if (future != null) {
                    Runtime.getRuntime().addShutdownHook(new Thread() {
                        @Override
                        public void run() {
                            close();
                        }
                    });
                    future.channel().closeFuture().sync();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
	}

    private void startTcpServerAsync(final int port) {
        Schedulers.io().scheduleDirect(()-> {
        ChannelFuture future = null;
		try {
			future = startTcpServer(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
			if (future != null) {
				Runtime.getRuntime().addShutdownHook(new Thread() {
					@Override
					public void run() {
						close();
					}
				});
				future.channel().closeFuture().sync();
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
