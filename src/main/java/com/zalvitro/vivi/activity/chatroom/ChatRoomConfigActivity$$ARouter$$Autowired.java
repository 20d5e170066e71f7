/*
 * Copies the launch extras target_id and type from the activity's Intent into its fields, after
 * asking ARouter for a SerializationService that neither extra uses.
 */
package com.zalvitro.vivi.activity.chatroom;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChatRoomConfigActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ChatRoomConfigActivity substitute = (ChatRoomConfigActivity)target;
        substitute.target_id = substitute.getIntent().getStringExtra("target_id");
        // Passing the current field as the default keeps its initial value when the Intent carries
        // no type extra.
        substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    }
}
