package com.didi.sdk.foundation.push

import android.app.Notification
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.didi.sdk.business.api.push.PushServiceProvider
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OrderRealtimeFeeReqV2
import com.didi.sdk.foundation.push.didi.PushConnService
import com.didi.sdk.protobuf.BinaryMsg
import com.didi.sdk.push.PushClient
import okio.ByteString
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.Backend
import java.math.BigInteger

@RunWith(RobolectricTestRunner::class)
class PushServiceProviderImplTest {
    private val push = PushServiceProvider.getInstance()

    @Test
    fun theConnectionStateReachesListenersNotificationAndBroadcasts() {
        initPush()
        push.stopPush()
        val states = mutableListOf<Int>()
        val actions = mutableListOf<String>()
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                actions.add(intent.action!!)
            }
        }
        push.registerDiPushConnectStateListener { states.add(it) }
        push.registerDiPushOnlineReceiver(receiver)
        push.registerDiPushOfflineReceiver(receiver)
        val service = Robolectric.buildService(PushConnService::class.java).create().get()

        push.startPush()
        val text = { shadowOf(service).lastForegroundNotification.extras.getString(Notification.EXTRA_TEXT) }
        assertEquals("On duty: orders reach you", text())
        push.stopPush()
        waitFor { actions.size >= 4 }

        assertEquals(listOf(0, 1, -1), states)
        assertEquals("Offline: orders cannot reach you", text())
        assertEquals(listOf("action_link_state_offline", "action_link_state_offline", "action_link_state_online",
            "action_link_state_offline"), actions)
    }

    @Test
    fun sendMessageSendsEachFormAndAnswersItsId() {
        initPush()
        val fee = OrderRealtimeFeeReqV2.Builder().oid("o1").build()
        val binary = BinaryMsg.Builder().type(3).data(ByteString.encodeUtf8("b")).build()
        val before = PushClient.getClient().sent.size

        val ids = listOf(push.sendMessage(MsgType.kMsgTypeCdntSvrDownReq, fee), push.sendMessage(9, fee),
            push.sendMessage(10, binary), push.sendMessage(11, byteArrayOf(1, 2)))

        assertEquals(ids.first().add(BigInteger.valueOf(3)), ids.last())
        val sent = PushClient.getClient().sent.drop(before)
        assertEquals(listOf(MsgType.kMsgTypeCdntSvrDownReq.value, 9, 10, 11), sent.map { it[0] })
        assertArrayEquals(binary.toByteArray(), sent[2][1] as ByteArray)
        assertArrayEquals(byteArrayOf(1, 2), sent[3][1] as ByteArray)
    }

    @Test
    fun aKickOffAsksForANewTicketAndRetriesOnceOnInternalError() {
        initPush(needHandleKickOffError = true)
        push.startPush()
        val before = Backend.seen("/pushTicket").size

        PushClient.getClient().kickOff()
        waitFor { Backend.seen("/pushTicket").size - before >= 2 }
        repeat(30) { waitFor { true }.also { Thread.sleep(10) } }

        assertEquals(2, Backend.seen("/pushTicket").size - before)
    }

    @Test
    fun withoutKickOffHandlingNoTicketIsAskedFor() {
        initPush(needHandleKickOffError = false)
        push.startPush()
        val before = Backend.seen("/pushTicket").size

        PushClient.getClient().kickOff()
        Thread.sleep(300)

        assertEquals(before, Backend.seen("/pushTicket").size)
    }
}
