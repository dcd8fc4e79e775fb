package com.ixvera.hotmusic.music

import androidx.appcompat.app.AppCompatActivity

class MusicPlayActivity : AppCompatActivity()
