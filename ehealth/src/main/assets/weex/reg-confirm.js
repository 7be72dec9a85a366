// { "framework": "Vue" }
// Registration confirmation page. The app passes the service URL "getRegisterCardList" in the options.
new Vue({
  el: '#root',
  data: { title: '挂号确认', cards: [] },
  created: function () {
    var self = this;
    var url = weex.config.getRegisterCardList;
    if (!url) return;
    weex.requireModule('stream').fetch({ method: 'POST', url: url, type: 'json', body: '{}' }, function (res) {
      if (res.ok && res.data && res.data.rspData) self.cards = res.data.rspData.body || [];
    });
  },
  render: function (h) {
    return h('div', [h('text', this.title)].concat(this.cards.map(function (c) {
      return h('text', c.cardNo);
    })));
  }
});
